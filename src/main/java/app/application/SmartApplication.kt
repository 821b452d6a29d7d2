package app.application

import ads.AdCallback
import ads.AdManager
import android.app.Activity
import android.app.Application
import app.util.PrefsManager
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

/**
 * The ad helper's Application: it holds the activity ads are shown on, the one "ad on screen"
 * flag, the caller waiting for the current ad, and the listener that hears when the ad SDKs are up.
 */
open class SmartApplication : Application() {

    val preferences: PrefsManager
        get() = PrefsManager.getInstance(this)

    val adManager: AdManager
        get() = AdManager.getInstance(this)

    var currentActivity: Activity? = null

    /** True while an ad is on screen; the code reads it as isAdShowing, resumed and isResumed. */
    var isAdShowing = false

    var resumed by this::isAdShowing

    @set:JvmName("setIsResumed")
    var isResumed by this::isAdShowing

    /** The caller waiting for the ad now on screen. */
    var remoteConfig: AdCallback? = null

    var initListener: InitCallback? = null

    /** Set once the start-up suggestion has been offered in this run. */
    var isForegroundActive = false

    /** Activities (by class name) that no ad is shown over. */
    val excludedActivities = ArrayList<String>()

    /** Once Unity is up, the ads are loaded again so that Unity gets its first load. */
    val unityInitListener = object : IUnityAdsInitializationListener {
        override fun onInitializationComplete() {
            refreshAds()
        }

        override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
        }
    }

    fun addExcludedActivity(name: String) {
        excludedActivities.add(name)
    }

    fun refreshAds() {
        adManager.loadAds()
    }

    interface InitCallback {
        fun onInitSucceeded()

        fun onInitFailed()
    }

    companion object {
        /**
         * Called when the ad SDK has finished initialising: the application's listener hears that
         * its init succeeded.
         */
        @JvmStatic
        fun pauseAds(app: Application) {
            (app as SmartApplication).initListener?.onInitSucceeded()
        }
    }
}
