package com.helper.ui.screen

import ads.AdCallback
import ads.AdManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ads4.AdBaseActivity
import app.application.SmartApplication
import app.util.AppUtils
import app.util.PrefsManager
import com.helper.ui.screen.owner.DudeActivity
import com.helper.ui.screen.owner.UtilizeActivity
import com.cydaro.imessageprank.R
import com.squareup.picasso.PicassoProvider
import org.junit.After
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
import server.LocalServer

/**
 * The ad helper's own screens, started as the app starts them. Robolectric's WebView runs no page:
 * what is checked is the URL each screen loads and what the clients the code sets do with the
 * callbacks a page load gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SmartApplication::class, shadows = [WebViewProvider::class])
class HelperScreensTest {
    private val app: SmartApplication = ApplicationProvider.getApplicationContext()
    /**
     * The pages' URLs are always taken from server.url(), so no port is assumed anywhere in the
     * test.
     */
    private val server = LocalServer(0)
    /**
     * The stored campaign links to this URL with "&referrer={SOURCE}_{ADS_TYPE}" after it; the
     * gate fills both placeholders before opening it.
     */
    private val store = "https://play.google.com/store/apps/details?id=com.example.puzzle"

    /** Hears the end of an ad request as the screens' callbacks do. */
    private class Result : AdCallback {
        /**
         * Null means the callback has not been called yet, which is different from an ad that was
         * not shown.
         */
        var shown: Boolean? = null
        override fun onAdFinished(isToggleOn: Boolean) {
            shown = isToggleOn
        }
    }

    @Before
    fun storeTheAdHelpersConfig() {
        // The app's singletons outlive Robolectric's application from one test to the next.
        AdManager.instance = null
        // The field is read by reflection; without resetting it, a test would read the preferences
        // of an earlier test's application.
        PrefsManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Picasso takes its context from this provider, and the test has to set the provider up
        // itself.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // As the start-up fetch stores it: every network weighted, one owner campaign.
        PrefsManager.getInstance(app).prefs.edit()
            .putString("KEY_AppInfo_CONFIG", """{"live":1}""")
            .putString("KEY_AppAmong_CONFIG", """{"gg":1,"unity":1,"owner":1,"enable":1}""")
            .putString("KEY_InDura_CONFIG", """{"duration":30}""")
            .putString("KEY_GG_CONFIG", """{"enable":1,"full":"gg-unit"}""")
            .putString("KEY_Unity_CONFIG", """{"enable":1,"full":"game-id"}""")
            .putString("KEY_MyAss_CONFIG", """{"interstitial":1}""")
            .putString("TOOP_MAX", """{"status":4,"campaings":[{"package_name":"com.example.puzzle",
                "title":["Puzzle Time"],"short_des":["A puzzle a day"],"action_button":"Get it",
                "url":"$store&referrer={SOURCE}_{ADS_TYPE}"}]}""")
            .commit()
    }

    @After
    fun stopTheServer() {
        // This runs after failing tests as well, so a test that fails does not leave the server
        // running.
        server.stop()
    }

    private fun <T : Activity> launch(intent: Intent, type: Class<T>): T {
        val controller = Robolectric.buildActivity(type, intent)
        controller.setup()
        // This runs the tasks that setup() left posted on the paused main looper before the
        // activity is handed back.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @Test
    fun theGateOpensTheOwnAdScreenWhenOnlyCampaignsAreReady() {
        // The theme is set on the instance before setup() runs onCreate.
        val main = Robolectric.buildActivity(AdBaseActivity::class.java).apply {
            get().setTheme(R.style.AppTheme)
        }.setup().get()
        val result = Result()

        // Google and Unity answered no fill: the owner campaigns are the only ad ready.
        main.showAd(result)

        // nextStartedActivity takes the intent off the queue, so each started screen can be read
        // only once.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.helper.ui.screen.owner.UtilizeActivity", started.component!!.className)
        // This 1 is the SOURCE that shows up as "1_" in the referrer checked below.
        assertEquals(1, started.extras!!.getInt("SOURCE"))
        // The caller waits for the screen to report.
        assertSame(result, app.adCallback)
        // The screen has not reported yet.
        assertNull(result.shown)

        // The screen (a slider or a single card, at random) shows the stored campaign, and its
        // button opens the campaign's link with the gate's placeholders filled.
        val controller = Robolectric.buildActivity(UtilizeActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = controller.get().window.decorView
        assertTrue(texts(screen).contains("Puzzle Time"))
        // More than one view can carry this id across the slider and the card, so only a visible
        // one is clicked.
        views(screen).first { it.id == R.id.myButtonAction && it.isShown }.performClick()
        // {SOURCE} becomes 1 and {ADS_TYPE} becomes "full": "...&referrer={SOURCE}_{ADS_TYPE}" is
        // opened as "...&referrer=1_full".
        assertEquals("$store&referrer=1_full", shadowOf(app).nextStartedActivity.dataString)
        // Back from the store, the screen closes and the caller hears that an ad was shown.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        controller.destroy()
        // This is checked only after destroy(), so the report can come from the resume or from the
        // teardown.
        assertEquals(true, result.shown)
    }

    @Test
    fun anAdScreenStartedWithoutItsExtrasClosesAtOnce() {
        for (type in listOf(UtilizeActivity::class.java, DudeActivity::class.java)) {
            // The intent carries no extras.
            val screen = Robolectric.buildActivity(type, Intent(app, type)).setup().get()
            assertTrue(type.simpleName, screen.isFinishing)
        }
    }

    /**
     * Depth first, with each parent ahead of its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Only shown views are read, so text in a layout that is hidden does not count.
     */
    private fun texts(view: View) = views(view).filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }

    @Test
    fun aLinkOutsideTheStoreOpensTheWebView() {
        server.serve("offer.html", "<html><title>Offer</title></html>")
        val page = server.url() + "offer.html"

        AppUtils.openLink(app, page)

        // WebviewActivity is started with the intent that openLink queued.
        val activity = launch(shadowOf(app).nextStartedActivity, WebviewActivity::class.java)
        val web = shadowOf(activity.webView)
        assertEquals(page, web.lastLoadedUrl)
        // The page leads to the store: the store opens and the web view closes.
        web.webViewClient.shouldOverrideUrlLoading(activity.webView!!, store)
        assertEquals(store, shadowOf(app).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    /** The game player opened on a local page, with the extras the helper's own code gives it. */
    private fun openGame(): GamePlayActivity {
        server.serve("game.html", "<html><title>Space Race</title></html>")
        val intent = Intent(app, GamePlayActivity::class.java).putExtra("url_home", server.url() + "game.html")
            .putExtra("title", "Space Race").putExtra("rotate", 0)
        return launch(intent, GamePlayActivity::class.java)
    }

    @Test
    fun theGamePlayerLoadsTheLocalPageAndShowsItsTitle() {
        val activity = openGame()
        val page = server.url() + "game.html"

        val binding = activity.binding
        val web = shadowOf(binding.myWebview)
        assertEquals(page, web.lastLoadedUrl)
        assertEquals("Space Race", binding.gameTitle.text.toString())
        // Loaded, the page shows and the start panel opens the game.
        web.webChromeClient.onProgressChanged(binding.myWebview, 100)
        web.webViewClient.onPageFinished(binding.myWebview, page)
        assertEquals(View.VISIBLE, binding.contentView.visibility)
        binding.myButtonStartGame.performClick()
        assertEquals(View.INVISIBLE, binding.myButtonStartGame.visibility)
        // A link in the game loads in place with the game's header.
        val level = server.url() + "level2.html"
        // True means the app loads the link itself rather than leaving it to the WebView.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(binding.myWebview, level))
        // The URL and the headers are compared as one pair, so a failure shows both.
        assertEquals(level to mapOf("log" to ""), web.lastLoadedUrl to web.lastAdditionalHttpHeaders)
    }

    @Test
    fun aFileThePageAsksForReachesItAndACancelledPickHandsNull() {
        val activity = openGame()
        val web = activity.binding.myWebview
        val chrome = shadowOf(web).webChromeClient
        val input = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        val picked = ArrayList<List<Uri>?>()
        val picture = Uri.parse("content://media/external/images/media/1")

        // True means the app keeps the callback and must call it once, with the picked file or
        // with null.
        assertTrue(chrome.onShowFileChooser(web, { picked.add(it?.toList()) }, input))
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // 1001 is the request code the app starts its chooser with.
        assertEquals(1001, chooser.requestCode)
        // Robolectric passes this result to the activity's onActivityResult.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picture))
        // A second pick with a new callback checks that the first one was not held on to.
        chrome.onShowFileChooser(web, { picked.add(it?.toList()) }, input)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        // The first pick hands its URI; the cancelled pick hands null.
        assertEquals(listOf(listOf(picture), null), picked)
    }
}
