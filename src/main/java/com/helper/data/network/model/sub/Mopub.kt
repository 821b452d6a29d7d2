package com.helper.data.network.model.sub

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the "mopub" block: an integer enable flag, nullable per-format strings and two
 * derived checks.
 */
class Mopub {
    @SerializedName("enable")
    var enable = 0

    @SerializedName("native")
    var nativeAds: String? = null

    @SerializedName("banner")
    var banner: String? = null

    @SerializedName("full")
    var full: String? = null

    @SerializedName("medium_rectangle")
    var medium_rectangle: String? = null

    @SerializedName("reward")
    var reward: String? = null

    /**
     * True only when enable is 1 and banner is non-null and non-empty; for example, enable 1 with
     * banner "" gives false, as does enable 2 with any banner.
     */
    val isBannerEnable: Boolean
        get() = enable == 1 && banner != null && banner!!.isNotEmpty()

    /**
     * Same rule applied to nativeAds, so enable 0 with a native value still gives false.
     */
    val isNativeEnable: Boolean
        get() = enable == 1 && nativeAds != null && nativeAds!!.isNotEmpty()

}
