/*
 * Gson model for the "unity" block: an enable flag and one nullable string.
 */
package com.helper.data.network.model.sub

import com.google.gson.annotations.SerializedName

class UnityAds {
    @SerializedName("enable")
    var enable = 0

    @SerializedName("full")
    var full: String? = null

}
