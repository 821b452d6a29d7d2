/*
 * Gson model of integer values for the "in" block, one per network name plus "owner" and "enable",
 * each defaulting to zero.
 */
package com.helper.data.network.model.sub.among

import com.google.gson.annotations.SerializedName

class AppAmong {
    @SerializedName("gg")
    var gg = 0

    @SerializedName("mopub")
    var mopub = 0

    @SerializedName("unity")
    var unity = 0

    @SerializedName("owner")
    var owner = 0

    @SerializedName("enable")
    var enable = 0


}
