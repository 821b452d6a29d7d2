/*
 * Tracks an app-open ad on its manager: marks it showing, and on dismissal drops the used ad and
 * loads a replacement.
 */
package app.ads3

import com.helper.util.smartads.AppOpenManager
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAdCallback(private val manager: AppOpenManager) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        manager.isShowingAd = false
        manager.loadAd()
    }

    override fun onAdShowedFullScreenContent() {
        manager.isShowingAd = true
    }
}
