/*
 * Base activity that wires the application's ad state to the activity lifecycle. onCreate
 * registers this activity and an SdkInitListener with SmartApplication and creates an AdHolder
 * whose interstitial reports back here. onResume either loads an interstitial, if the MoPub SDK is
 * already initialized, or starts initialization from unit ids in PrefsManager. The interstitial
 * callbacks keep smartApp.isAdShowing in step and run a one-shot DismissCallback.
 * showStartupDialogs, reached through SdkInitListener, picks either an update dialog or a random
 * app suggestion.
 */
package app.ads4

import android.content.Context
import android.os.Bundle
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import app.application.SmartApplication
import app.dialog3.SuggestAppDialogFragment
import app.dialog3.UpdateDialogFragment
import ads.AdCallback
import holder.AdHolder
import app.util.PrefsManager
import app.util.RandomUtil
import app.util.AppUtils
import repository.DudeRepository
import app.base.BaseActivity

open class AdBaseActivity : BaseActivity(),
    MoPubInterstitial.InterstitialAdListener {

    /**
     * Created in onCreate; its interstitial reports to this activity, and the lifecycle methods
     * pass its activity to MoPub.
     */
    var adHolder: AdHolder? = null
    var context: Context? = null
    lateinit var smartApp: SmartApplication
    /**
     * Run once on the next interstitial dismissal and then cleared; onDestroy clears it too.
     */
    var dismissCallback: DismissCallback? = null
    /**
     * Points at the shared UpdateDialogFragment.instance once showStartupDialogs reaches the
     * update branch.
     */
    var updateDialog: UpdateDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this
        smartApp = application as SmartApplication
        smartApp.currentActivity = this
        // The application tells this listener when the ad SDK is up; onDestroy clears it.
        smartApp.initListener = SdkInitListener(this)

        adHolder = AdHolder(this)
        adHolder?.interstitial?.setInterstitialAdListener(this)

        // Runs after the listener is attached, so the interstitial's callbacks reach this
        // activity.
        smartApp.refreshAds()
    }

    override fun onDestroy() {
        super.onDestroy()
        smartApp.initListener = null
        updateDialog?.let {
            if (it.dialog != null) {
                // The dialog is dismissed only when its view exists and dismissed is false; the shared
                // instance is cleared either way.
                if (!it.dismissed) {
                    it.dismissInternal(false, false)
                }
            }
            if (UpdateDialogFragment.instance != null) {
                UpdateDialogFragment.instance = null
            }
        }
        dismissCallback = null
        // Uses !!, so onCreate must have completed before onDestroy runs.
        adHolder!!.interstitial?.destroy()
    }

    override fun onInterstitialDismissed(interstitial: MoPubInterstitial) {
        // isAdShowing is true only while an interstitial is on screen; dismissal and failure both
        // reset it.
        smartApp.isAdShowing = false

        dismissCallback?.onDismiss()
        // Clearing it means a callback set once fires for at most one dismissal.
        dismissCallback = null

        smartApp.refreshAds()
    }

    override fun onInterstitialFailed(
        interstitial: MoPubInterstitial,
        errorCode: MoPubErrorCode
    ) {
        smartApp.isAdShowing = false
    }

    override fun onInterstitialShown(interstitial: MoPubInterstitial) {
        smartApp.isAdShowing = true
    }

    override fun onInterstitialClicked(interstitial: MoPubInterstitial) {}
    override fun onInterstitialLoaded(interstitial: MoPubInterstitial) {}

    override fun onPause() {
        super.onPause()
        adHolder?.let { MoPub.onPause(it.activity) }
    }

    override fun onResume() {
        super.onResume()

        // Without a holder, neither loading nor SDK initialization is attempted.
        val holder = adHolder ?: return
        MoPub.onResume(holder.activity)

        val activity = holder.activity
        val prefs = PrefsManager.getInstance(activity.application as SmartApplication)
        val config = prefs.mopub

        if (MoPub.isSdkInitialized()) {
            // SDK ready — make sure an interstitial is loaded
            holder.interstitial?.let {
                // A loaded interstitial is kept; otherwise config.full is the unit id, and a null
                // or empty id skips loading.
                if (!it.isReady) {
                    val unitId = config!!.full
                    if (!unitId.isNullOrEmpty()) {
                        it.setAdUnitId(unitId)
                        it.load()
                    }
                }
            }
        } else {
            // SDK not ready yet — kick off initialization
            val app = activity.application as SmartApplication
            val mopub = prefs.mopub
            if (mopub != null && !MoPub.isSdkInitialized()) {
                var sdkConfig: SdkConfiguration? = null

                // medium_rectangle wins as the init unit id and also turns on the native_banner
                // network setting; full is only the fallback. For example, an empty
                // medium_rectangle and full "x" build a plain config from "x", and both empty
                // leave sdkConfig null so no initialization starts.
                val nativeBanner = mopub.medium_rectangle
                if (!nativeBanner.isNullOrEmpty()) {
                    val networkData = hashMapOf("native_banner" to "true")
                    sdkConfig = SdkConfiguration.Builder(nativeBanner)
                        .withLegitimateInterestAllowed(false)
                        .withMediatedNetworkConfiguration(
                            "javaClass",
                            networkData
                        )
                        .build()
                } else {
                    val full = mopub.full
                    if (!full.isNullOrEmpty()) {
                        sdkConfig = SdkConfiguration.Builder(full)
                            .withLegitimateInterestAllowed(false)
                            .build()
                    }
                }

                if (sdkConfig != null) {
                    MoPub.initializeSdk(app, sdkConfig) {
                        // The completion callback hands the application to
                        // SmartApplication.notifyInitSucceeded.
                        SmartApplication.notifyInitSucceeded(app)
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        adHolder?.let { MoPub.onStop(it.activity) }
    }

    /**
     * Shows at most one dialog: an update dialog when appInfo.versioncode is newer than the
     * installed build, otherwise maybe a suggestion.
     */
    fun showStartupDialogs() {
        val prefs = PrefsManager.getInstance(this)
        val appInfo = prefs.appInfo

        val installedVersion = try {
            AppUtils.getVersionCode(this)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed version read gives 0, which the check below treats as no update.
            0
        }

        if (appInfo == null) return

        // With installed 5 and versioncode 7 the update branch runs; installed 7 or 0 falls into
        // the suggestion branch.
        if (installedVersion <= 0 || installedVersion >= appInfo.versioncode) {
            // No update available — try the suggestion dialog
            if (smartApp.suggestionOffered) return
            // The flag is set before any check, so the suggestion branch runs once per application
            // even if nothing ends up shown.
            smartApp.suggestionOffered = true

            val ass = prefs.ass!!

            val allowSuggestions = ass.ads_suggestion_app == 1
            val showSuggestion = ass.show_now == 1

            if (allowSuggestions || showSuggestion) {
                try {
                    DudeRepository.prepare(context)
                    val dudeData = DudeRepository.load(this)
                    val items = dudeData?.items

                    // Only show_now triggers the dialog; ads_suggestion_app alone just prepares
                    // and loads the repository data.
                    if (!items.isNullOrEmpty() && showSuggestion) {
                        val pool = items.toMutableList()
                        if (pool.isNotEmpty()) {
                            // Picks one item at random, with RandomUtil given 0 and the last index
                            // as bounds.
                            val model = pool[RandomUtil.randomInt(0, pool.size - 1)]
                            SuggestAppDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("key_Data", model)
                                    putBoolean("KEY_FORCE", false)
                                }
                                show(supportFragmentManager, "Suggest")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while loading data or showing the dialog is printed and
                    // swallowed, so startup continues.
                    e.printStackTrace()
                }
            }
        } else {
            // Update dialog
            if (UpdateDialogFragment.instance == null) {
                // The instance is created lazily and shared, so later calls reuse the same
                // fragment.
                UpdateDialogFragment.instance = UpdateDialogFragment()
            }
            updateDialog = UpdateDialogFragment.instance
            val dialog = updateDialog
            if (dialog != null) {
                if (dialog.dialog != null) {
                    // An existing dialog with a view is shown again only when dismissed is true.
                    if (!dialog.dismissed) return
                }
                // Reached for a new fragment, or one whose dismissed flag is true.
                dialog.show(supportFragmentManager, "UpdateDialog")
            }
        }
    }

    fun showAd(callback: AdCallback) {
        // The callback is stored on the application before the ad manager gets it, so other code
        // can reach it while the ad runs.
        smartApp.adCallback = callback
        smartApp.adManager.showAd(callback)
    }

    fun interface DismissCallback {
        fun onDismiss()
    }
}
