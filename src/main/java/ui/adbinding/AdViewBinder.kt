/*
 * Applies colors from a native ad request to an ad layout: the root view's background and the text
 * colors of the primary, sponsored label, secondary, body and cta views. Each adData color field
 * is passed to ContextCompat.getColor, so it must be a color resource id.
 */
package ui.adbinding

import ads.bridge.NativeAdRequest
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cydaro.imessageprank.R

object AdViewBinder {
    @JvmStatic
    fun bindAdView(view: View, adData: NativeAdRequest) {

        val primary = view.findViewById<TextView>(R.id.primary)
        val sponsoredLabel = view.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val secondary = view.findViewById<TextView>(R.id.secondary)
        val tertiary = view.findViewById<TextView>(R.id.body)
        val cta: TextView = view.findViewById(R.id.cta)

        view.setBackgroundColor(ContextCompat.getColor(view.context,adData.backgroundColor))
        primary.setTextColor(ContextCompat.getColor(view.context,adData.primaryColor))
        sponsoredLabel.setTextColor(ContextCompat.getColor(view.context,adData.sponsoredColor))
        // The secondary and body views are optional here, while primary, sponsored label and cta
        // must be present in the layout.
        secondary?.setTextColor(ContextCompat.getColor(view.context,adData.secondaryColor))
        tertiary?.setTextColor(ContextCompat.getColor(view.context,adData.tertiaryColor))
        cta.setTextColor(ContextCompat.getColor(view.context,adData.ctaColor))
    }

}
