/*
 * Gson model grouping the "mopub", "gg", "unity" and "inhouse" blocks, where "unity" and "inhouse"
 * map to differently named properties.
 */
package com.helper.data.network.model.sub

import com.google.gson.annotations.SerializedName

class NetworkModel {
    @SerializedName("mopub")
    var mopub: Mopub? = null

    @SerializedName("gg")
    var gg: Gg? = null

    @SerializedName("unity")
    var unityAds: UnityAds? = null

    @SerializedName("inhouse")
    var myAss: MyAss? = null
}
