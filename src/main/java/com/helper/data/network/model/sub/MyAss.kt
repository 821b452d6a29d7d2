/*
 * Gson model for the "inhouse" block with six integer flags, where "native" is read into
 * nativeEnable; each flag stays zero when its key is missing.
 */
package com.helper.data.network.model.sub

import com.google.gson.annotations.SerializedName

class MyAss {
    @SerializedName("native")
    var nativeEnable = 0

    @SerializedName("interstitial")
    var interstitial = 0

    @SerializedName("html5")
    var html5 = 0

    @SerializedName("show_now")
    var show_now = 0

    @SerializedName("ads_suggestion_app")
    var ads_suggestion_app = 0

    @SerializedName("ads_messages_app")
    var ads_messages_app = 0


}
