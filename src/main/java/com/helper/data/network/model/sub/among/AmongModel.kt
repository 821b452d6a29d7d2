/*
 * Gson model pairing the "in" and "reward" blocks; each stays null if its key is missing.
 */
package com.helper.data.network.model.sub.among

import com.google.gson.annotations.SerializedName

class AmongModel {
    @SerializedName("in")
    var appAmong: AppAmong? = null

    @SerializedName("reward")
    var rewardAmong: RewardAmong? = null

}
