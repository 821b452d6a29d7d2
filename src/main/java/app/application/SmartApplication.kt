package app.application

import ads.AdCallback
import ads.AdManager
import android.app.Activity
import android.app.Application
import app.ads2.AdsForAppTask
import app.ads2.AdsIdTask
import app.ads2.Codec
import app.ads2.ToopAdsTask
import app.ads2.TrackingTask
import app.util.ApiConstants
import app.util.PrefsManager
import com.google.gson.Gson
import com.helper.data.network.model.sub.InitInfor
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ad helper's Application: it holds the activity ads are shown on, the one "ad on screen"
 * flag, the caller waiting for the current ad, and the listener that hears when the ad SDKs are up.
 */
open class SmartApplication : Application() {

    val preferences: PrefsManager
        get() = PrefsManager.getInstance(this)

    val adManager: AdManager
        get() = AdManager.getInstance(this)

    /**
     * Set by each AdBaseActivity in onCreate; its onDestroy leaves it set.
     */
    var currentActivity: Activity? = null

    /** True while an ad is on screen. */
    var isAdShowing = false

    /** The caller waiting for the ad now on screen. */
    var adCallback: AdCallback? = null

    /**
     * Set by AdBaseActivity in onCreate and cleared in its onDestroy. While it is null, no one
     * hears of init.
     */
    var initListener: InitCallback? = null

    /** Set once the start-up suggestion has been offered in this run. */
    var suggestionOffered = false

    /** Activities (by class name) that no ad is shown over. */
    val excludedActivities = ArrayList<String>()

    /** Once Unity is up, the ads are loaded again so that Unity gets its first load. */
    val unityInitListener = object : IUnityAdsInitializationListener {
        override fun onInitializationComplete() {
            refreshAds()
        }

        // A failed Unity init does nothing, and the ads are not reloaded for it.
        override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        // A run points the server calls at another server (the local stand-in) with -Dapp.server=URL.
        System.getProperty("app.server")?.let { ApiConstants.setBaseUrl(it) }
        startUp()
    }

    /**
     * The ad helper's start-up: the advertising id, then the config and the apps to suggest, then
     * the owner campaigns; once they are stored the init listener hears that init succeeded. The
     * tracking post follows. Where no server answers, what is stored stays as it was.
     */
    fun startUp() = CoroutineScope(Dispatchers.Main).launch {
        val app = this@SmartApplication
        // The value is getAdsForApp's result, since also returns its receiver. Whether getToopAds
        // succeeds does not change it. Any exception in the block makes it false.
        val stored = withContext(Dispatchers.IO) {
            try {
                preferences.adId = AdsIdTask(app).getAdsId()
                AdsForAppTask(app).getAdsForApp().also {
                    // The reply stored under KEY_AppsForApp is decoded and parsed into InitInfor.
                    // It is saved only when parsing gives a value.
                    val reply = Codec.decode(preferences.prefs.getString("KEY_AppsForApp", "")!!)
                    Gson().fromJson(reply, InitInfor::class.java)?.let { preferences.saveInitInfor(it) }
                    ToopAdsTask(app).getToopAds()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // The scope runs on Dispatchers.Main, so the listener hears of success on the main thread.
        if (stored) notifyInitSucceeded(app)
        // The tracking post runs whether or not the earlier steps stored anything; a failure is
        // only logged.
        withContext(Dispatchers.IO) {
            try {
                TrackingTask(app).submitTracking()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Duplicates are kept, so a name added twice is listed twice.
     */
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
         * Called once the start-up has stored the ad config and campaigns, and when the ad SDK
         * (which needs that config) has finished initialising: the listener hears that init succeeded.
         */
        @JvmStatic
        fun notifyInitSucceeded(app: Application) {
            (app as SmartApplication).initListener?.onInitSucceeded()
        }
    }
}
