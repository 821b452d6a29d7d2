/*
 * Gson model of integer "reward" values per network name, each defaulting to zero.
 */
package com.helper.data.network.model.sub.among

import com.google.gson.annotations.SerializedName

class RewardAmong {
    @SerializedName("gg")
    var gg = 0

    @SerializedName("mopub")
    var mopub = 0

    @SerializedName("unity")
    var unity = 0

}
