/*
 * Records each interstitial load result on the shared AdManager: the loading flag, the held ad,
 * the count of failures in a row, and timestamps saved in prefs.
 */
package app.ads3

import ads.AdManager
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.LoadAdError
import java.util.Date

class InterstitialLoadCallback(private val loader: AdManager) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        loader.ggLoading = false
        loader.interstitial = null
        loader.failCount += 1
        // from the third failed load in a row on, remember when loading last failed
        if(loader.failCount >= 3){
            val date = Date()
            loader.prefs.putLong("LAST_TIME_Failed_load_TYPE_GG", date.time)
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        loader.ggLoading = false
        loader.interstitial = ad
        // The manager's full-screen callback is attached here, so dismissal and failure are
        // handled once the ad is shown.
        loader.interstitial!!.setFullScreenContentCallback(loader.fullScreenCallback)
        // A success resets the streak, so the failure time is saved again only after three more
        // failures in a row.
        loader.failCount = 0
        val date = Date()
        loader.prefs.putLong("Key_LastAdsLoaded_TYPE_GG", date.time)
    }
}
