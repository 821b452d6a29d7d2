/*
 * Handles dismissal and show failure of an interstitial the same way: it clears the showing flag,
 * drops the used ad, reports true to the waiting callback and loads the next ad.
 */
package app.ads3

import ads.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdCallback(private val loader: AdManager) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        loader.host.isAdShowing = false
        loader.interstitial = null
        val adCallback = loader.callback
        adCallback?.onAdFinished(true)
        loader.loadAds()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        loader.host.isAdShowing = false
        loader.interstitial = null
        val adCallback = loader.callback
        // A failed show also reports true, so the caller carries on as if the ad had finished.
        adCallback?.onAdFinished(true)
        loader.loadAds()
    }
}
