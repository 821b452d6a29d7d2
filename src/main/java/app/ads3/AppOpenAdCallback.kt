package app.ads3

import com.helper.util.smartads.AppOpenManager
import t7.h_2

class AppOpenAdCallback(private val manager: AppOpenManager) : h_2() {
    /**
     * Clears the finished ad and preloads the next one so a later show has an ad ready.
     */
    override fun a() {
        manager.appOpenAd = null
        manager.isShowingAd = false
        manager.loadAd()
    }

    override fun d() {
        manager.isShowingAd = true
    }
}
