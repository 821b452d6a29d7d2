/*
 * Gson model of a list reply. Gson fills every field, even the private ones, but only items can be
 * read from outside.
 */
package adconfig.model

import com.google.gson.annotations.SerializedName
import com.helper.data.model.DudeModel

class DudeListResponse {
    @SerializedName("status")
    private val status = 0

    @SerializedName("show_now")
    private val showNow = 0

    @SerializedName("more_ver")
    private val moreVersion: String? = null

    @SerializedName("datas")
    val items: List<DudeModel>? = null

    @SerializedName("error")
    private val errorCode = 0
}
