/*
 * Checks how AdBaseActivity's showAd picks between the Google interstitial and Unity, and how the
 * app's init callback opens the update or suggestion dialog. Each test clears the shared
 * singletons, writes the ad helper's JSON config blocks straight into PrefsManager's preferences,
 * and only then launches the activity through Robolectric. The ad tests hand loaded ads to
 * AdManager's listeners and read the outcome from two places: the per-network show counts and the
 * AdCallback result. The dialog tests fire onInitSucceeded and idle the main looper, so the dialog
 * work runs before the fragment manager is searched by tag.
 */
package app.ads4

import adconfig.model.AdNetworkType
import ads.AdCallback
import ads.AdManager
import android.app.Activity
import android.os.Looper
import app.application.SmartApplication
import app.dialog3.SuggestAppDialogFragment
import app.dialog3.UpdateDialogFragment
import app.util.PrefsManager
import androidx.test.core.app.ApplicationProvider
import com.cydaro.imessageprank.R
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * SmartApplication is the application, so app.adManager and app.initListener below are the app's
 * own objects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SmartApplication::class)
class AdBaseActivityTest {
    private val app: SmartApplication = ApplicationProvider.getApplicationContext()
    private lateinit var prefs: PrefsManager

    /** Hears the end of an ad request as the screens' callbacks do. */
    private class Result : AdCallback {
        /**
         * Stays null until onAdFinished runs, so assertEquals(false, shown) also proves the
         * callback came; a missing call would leave null and fail.
         */
        var shown: Boolean? = null
        override fun onAdFinished(isToggleOn: Boolean) {
            shown = isToggleOn
        }
    }

    /** An interstitial as AdMob would hand one over (its stand-in never fills). */
    private class LoadedInterstitial : InterstitialAd() {
        /**
         * The activity passed to show; assertNull on it proves the interstitial was not picked.
         */
        var shownOn: Activity? = null
        /**
         * Kept so the test can end the ad itself with onAdDismissedFullScreenContent, which is
         * what reports true in the third step.
         */
        var callback: FullScreenContentCallback? = null
        override fun show(activity: Activity) {
            shownOn = activity
        }
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {
            this.callback = callback
        }
    }

    /**
     * The resets must come before PrefsManager.getInstance, or prefs would be the earlier test's
     * instance.
     */
    @Before
    fun freshSingletons() {
        // The app's singletons outlive Robolectric's application from one test to the next.
        AdManager.instance = null
        // The field is reached through reflection and made accessible, then set to null.
        PrefsManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        UpdateDialogFragment.instance = null
        prefs = PrefsManager.getInstance(app)
    }

    /** Stores the ad helper's config blocks as its start-up fetch keeps them. */
    private fun store(vararg blocks: Pair<String, String>) {
        // commit writes synchronously, so the blocks are stored before launch() reads them.
        prefs.prefs.edit().apply { blocks.forEach { putString(it.first, it.second) } }.commit()
    }

    /**
     * Only the weights change between tests; the rest fixes a live app at version 1, a 30-second
     * interval and both networks enabled with unit ids.
     */
    private fun storeAdConfig(among: String) = store(
        "KEY_AppAmong_CONFIG" to among,
        "KEY_AppInfo_CONFIG" to """{"live":1,"versioncode":1}""",
        "KEY_InDura_CONFIG" to """{"duration":30}""",
        "KEY_GG_CONFIG" to """{"enable":1,"full":"gg-unit"}""",
        "KEY_Unity_CONFIG" to """{"enable":1,"full":"game-id"}"""
    )

    /**
     * The theme must be set before setup(), which runs onCreate.
     */
    private fun launch(): AdBaseActivity {
        val controller = Robolectric.buildActivity(AdBaseActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    private fun count(type: AdNetworkType) = prefs.getCountInType(type)

    @Test
    fun showAdCallsBackWhenNoAdCanShow() {
        storeAdConfig("""{"gg":1,"unity":1,"enable":1}""")
        val result = Result()

        launch().showAd(result)

        // Both networks are weighted, but their loads answered no fill: nothing shows.
        assertEquals(false, result.shown)
        // Neither count moved, so a network's count only rises when that network is picked.
        assertEquals(0, count(AdNetworkType.TYPE_GG) + count(AdNetworkType.TYPE_UNITY))
    }

    @Test
    fun mediationPicksOrSkipsANetworkByIntervalWeightAndShowCount() {
        storeAdConfig("""{"gg":1,"unity":1,"enable":1}""")
        val activity = launch()
        val manager = app.adManager
        val interstitial = LoadedInterstitial()
        // Both listeners report a loaded ad, so both networks have one ready.
        manager.interstitialListener.onAdLoaded(interstitial)
        manager.unityLoadListener.onUnityAdsAdLoaded("video")

        // 8 shows so far: the network furthest behind its weight comes first, here Unity.
        prefs.setCountInType(AdNetworkType.TYPE_GG, 6)
        // With equal weights each network's share of the 8 shows is 4; Google at 6 is ahead of it
        // and Unity at 2 behind.
        prefs.setCountInType(AdNetworkType.TYPE_UNITY, 2)
        val first = Result()
        activity.showAd(first)
        // The count rises at the pick, even though the show then reports false.
        assertEquals(3, count(AdNetworkType.TYPE_UNITY))
        assertEquals(false, first.shown) // the Unity stand-in fails every show
        assertNull(interstitial.shownOn)

        // Within the 30 s interval nothing is picked.
        manager.unityLoadListener.onUnityAdsAdLoaded("video")
        val second = Result()
        activity.showAd(second)
        assertEquals(false, second.shown)
        // Neither count moved: a skip inside the interval counts nothing.
        assertEquals(6 to 3, count(AdNetworkType.TYPE_GG) to count(AdNetworkType.TYPE_UNITY))

        // Once the interval is over, Google (6/1) is behind Unity (9/1) and shows its interstitial.
        prefs.setLastAdsInAppTime(0)
        // Against Unity's 9, Google's 6 is now the further behind with weights 1 and 1.
        prefs.setCountInType(AdNetworkType.TYPE_UNITY, 9)
        val third = Result()
        activity.showAd(third)
        assertSame(activity, interstitial.shownOn)
        assertEquals(7, count(AdNetworkType.TYPE_GG))
        // The result stays unset until the ad is dismissed; the saved callback ends it here.
        interstitial.callback!!.onAdDismissedFullScreenContent()
        assertEquals(true, third.shown)

        // A network without weight is skipped even with an ad ready.
        storeAdConfig("""{"gg":1,"unity":0,"enable":1}""")
        prefs.setLastAdsInAppTime(0)
        manager.unityLoadListener.onUnityAdsAdLoaded("video")
        val fourth = Result()
        activity.showAd(fourth)
        assertEquals(false, fourth.shown)
        // Unity's count stays at 9 from the earlier step, so it was not picked.
        assertEquals(9, count(AdNetworkType.TYPE_UNITY))
    }

    @Test
    fun showCountsStartOverAtFifty() {
        storeAdConfig("""{"gg":0,"unity":1,"enable":1}""")
        val activity = launch()
        app.adManager.unityLoadListener.onUnityAdsAdLoaded("video")
        // Only Unity is weighted, so the single pick below goes to it.
        prefs.setCountInType(AdNetworkType.TYPE_UNITY, 50)

        activity.showAd(Result())

        // A pick made at 50 leaves the count at 1, not 51.
        assertEquals(1, count(AdNetworkType.TYPE_UNITY))
    }

    /**
     * Sets the version code the package manager reports for the app; it is compared with
     * versioncode in KEY_AppInfo_CONFIG.
     */
    private fun installedVersion(code: Long) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = code
    }

    @Test
    fun initSuccessShowsTheUpdateDialogForANewerVersion() {
        installedVersion(5)
        // Installed 5 against 6 offered, with force_update 0.
        store("KEY_AppInfo_CONFIG" to """{"versioncode":6,"force_update":0}""")
        val activity = launch()

        // launch() registered the listener; the !! fails the test if it did not.
        app.initListener!!.onInitSucceeded()
        // Runs the posted work that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("UpdateDialog") as UpdateDialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(activity.getString(R.string.suggest_update), dialog.messageTv.text.toString())
    }

    @Test
    fun initSuccessShowsTheSuggestDialogWhenShowNowIsSet() {
        // Registers Picasso's content provider, which Picasso needs to build its default instance.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        installedVersion(5)
        // Equal versions, so no update is offered; show_now 1 asks for the suggestion built from
        // the first entry of KEY_AppsForApp.
        store(
            "KEY_AppInfo_CONFIG" to """{"versioncode":5}""",
            "KEY_MyAss_CONFIG" to """{"show_now":1}""",
            "KEY_AppsForApp" to """{"datas":[{"title":["Puzzle Time"],"short_des":["A puzzle a day"],"action_button":"Get it","url":"https://example.invalid/p"}]}"""
        )
        val activity = launch()

        app.initListener!!.onInitSucceeded()
        shadowOf(Looper.getMainLooper()).idle()

        // No update dialog when the installed version is not older.
        assertNull(activity.supportFragmentManager.findFragmentByTag("UpdateDialog"))
        val dialog = activity.supportFragmentManager.findFragmentByTag("Suggest") as SuggestAppDialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        // The title comes from the first element of the entry's title array.
        assertEquals("Puzzle Time", dialog.myTextViewTitle.text.toString())
        assertEquals("Get it", dialog.myButtonAction.text.toString())
    }
}
