/*
 * Gson model for the "gg" block: an integer enable flag and nullable string values per ad format.
 * The keys "native" and "native_banner" map to properties with different names, so rename the
 * Kotlin properties freely but never the keys.
 */
package com.helper.data.network.model.sub

import com.google.gson.annotations.SerializedName

class Gg {
    /**
     * No derived check reads this flag here, unlike Mopub, so callers compare it themselves.
     */
    @SerializedName("enable")
    var enable = 0

    @SerializedName("app_id")
    var app_id: String? = null

    @SerializedName("native")
    var nativeAds: String? = null

    @SerializedName("banner")
    var banner: String? = null

    @SerializedName("native_banner")
    var nativeBannerAds: String? = null

    @SerializedName("full")
    var full: String? = null

    @SerializedName("rewarded_interstitial")
    var rewarded_interstitial: String? = null

    @SerializedName("reward")
    var reward: String? = null

    @SerializedName("app_open")
    var app_open: String? = null


}
