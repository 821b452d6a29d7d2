package app.ads3

import ads.AdManager
import com.google.android.gms.ads.interstitial.InterstitialAd as a_2
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback as b_2
import com.google.android.gms.ads.LoadAdError as e_2
import java.util.Date

class RewardedAdCallback(private val loader: AdManager) : b_2() {
    override fun onAdFailedToLoad(error: e_2) {
        loader.ggLoading = false
        loader.interstitial = null
        // failCount only resets on a successful load, so it counts consecutive failures.
        loader.failCount += 1
        // from the third failed load in a row on, remember when loading last failed
        if(loader.failCount >= 3){
            val date = Date()
            loader.adConfig!!.putLong("LAST_TIME_Failed_load_TYPE_GG", date.time)
        }
    }

    override fun onAdLoaded(obj: a_2) {
        loader.ggLoading = false
        // The loaded ad is stored in the interstitial slot and gets the shared listener attached
        // before use.
        loader.interstitial = obj as a_2
        loader.interstitial!!.setFullScreenContentCallback(loader.mopubListener)
        // A success resets the failure streak and records the load time.
        loader.failCount = 0
        val date = Date()
        loader.adConfig!!.putLong("Key_LastAdsLoaded_TYPE_GG", date.time)
    }
}
