/*
 * Gson model of a campaign reply: a status code, an optional DudeModel list and an optional sign
 * string.
 */
package adconfig.model

import com.google.gson.annotations.SerializedName
import com.helper.data.model.DudeModel

class CampaignResponse {
    @SerializedName("status")
    val status = 0

    @SerializedName("campaings")
    val campaigns: List<DudeModel>? = null

    @SerializedName("sign")
    val sign: String? = null

}
