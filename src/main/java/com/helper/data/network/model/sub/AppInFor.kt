/*
 * Gson model for the "info" block: three integer flags or codes and a nullable "nextone" string,
 * with integers staying zero when their keys are absent.
 */
package com.helper.data.network.model.sub

import com.google.gson.annotations.SerializedName

class AppInFor {
    @SerializedName("force_update")
    var force_update = 0

    @SerializedName("versioncode")
    var versioncode = 0

    @SerializedName("live")
    var live = 0

    @SerializedName("nextone")
    var nextone: String? = null

}
