/*
 * Carries a record whose fields Gson fills from the JSON keys named in the annotations. It picks a
 * random entry from its title and short-description lists and writes itself to a Parcel in a fixed
 * field order.
 */
package com.helper.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util.RandomUtil

class DudeModel : Parcelable {
    @SerializedName(value = "package_name")
    var packageName: String? = null

    @SerializedName(value = "url")
    var url: String? = null

    @SerializedName(value = "html")
    val html: String? = null

    @SerializedName(value = "action_button")
    var actionButton: String? = null

    @SerializedName(value = "feature_banner")
    val featureBanner: String? = null

    @SerializedName(value = "title")
    val titles: MutableList<String> = ArrayList()

    @SerializedName(value = "small_icon")
    val smallIcon: String? = null

    @SerializedName(value = "large_banner")
    val largeBanner: String? = null

    @SerializedName(value = "short_des")
    val shortDescriptions: MutableList<String> = ArrayList()

    @SerializedName(value = "rate")
    val rate: Float = 0f

    /**
     * An empty list gives an empty string, and a single entry is returned without a random draw;
     * otherwise RandomUtil.randomInt(0, size - 1) picks the index.
     */
    val randomTitle: String get() {
        val idx: Int
        return if (titles.size > 0) {
            if (titles.size == 1) titles[0]
            else {
                idx = RandomUtil.randomInt(0, titles.size - 1)
                titles[idx]
            }
        } else ""
    }

    val randomShortDescription: String get() {
        val idx: Int
        return if (shortDescriptions.size > 0) {
            if (shortDescriptions.size == 1) shortDescriptions[0]
            else {
                idx = RandomUtil.randomInt(0, shortDescriptions.size - 1)
                shortDescriptions[idx]
            }
        } else ""
    }

    /**
     * The write order is icon, rate, the two banners, button, package, url, the two lists, then
     * html, which differs from declaration order; anything reading this Parcel must read in
     * exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, position: Int) {
        parcel.writeString(smallIcon)
        parcel.writeFloat(rate)
        parcel.writeString(featureBanner)
        parcel.writeString(largeBanner)
        parcel.writeString(actionButton)
        parcel.writeString(packageName)
        parcel.writeString(url)
        parcel.writeStringList(titles)
        parcel.writeStringList(shortDescriptions)
        parcel.writeString(html)
    }

    /**
     * Zero: no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
