/*
 * Runs SmartApplication's start-up against a LocalServer and checks what it stores and sends.
 * Before each test it resets the PrefsManager and ServiceHolder singletons, points ApiConstants at
 * the server and installs an init callback that counts successes. The start-up's calls run on
 * other threads, so the tests poll with idleUntil until an expected effect shows, then assert:
 * stored config and campaigns, the tracking post's device fields, or, when nothing answers, kept
 * config and no init.
 */
package app.application

import android.Manifest
import android.os.Build
import android.os.Looper
import app.constants.AdConstants
import app.network.ServiceHolder
import app.util.ApiConstants
import app.util.PrefsManager
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import repository.DudeRepository
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
@Config(application = SmartApplication::class)
class StartUpTest {
    private val app: SmartApplication = ApplicationProvider.getApplicationContext()
    private val server = LocalServer(0)
    private val defaultUrl = ApiConstants.BASE_URL
    private lateinit var prefs: PrefsManager
    /**
     * Counts onInitSucceeded calls: the first test expects exactly 1, the last 0.
     */
    private var inits = 0

    @Before
    fun pointTheAppAtTheServer() {
        // The app's singletons outlive Robolectric's application from one test to the next.
        PrefsManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Cleared so no service object from an earlier test is reused.
        ServiceHolder.instance = null
        prefs = PrefsManager.getInstance(app)
        // Set after the resets, so the calls of the start-up go to the local server.
        ApiConstants.setBaseUrl(server.url())
        app.initListener = object : SmartApplication.InitCallback {
            override fun onInitSucceeded() {
                inits++
            }

            override fun onInitFailed() {}
        }
    }

    @After
    fun stopTheServer() {
        server.stop()
        // Restores the static base URL, which would otherwise leak into the next test class.
        ApiConstants.setBaseUrl(defaultUrl)
    }

    /** A reply as the servers wrap their (here unencrypted) data. */
    private fun data(json: String) = JSONObject().put("data", json).toString()

    /** Runs the main looper until the condition holds (the calls run on other threads). */
    private fun idleUntil(condition: () -> Boolean) {
        // Ten-second limit; the loop stops when the condition holds or time runs out, and the
        // final assert fails the test in the second case.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Lets the worker threads make progress between looper passes.
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun startUpStoresTheServersConfigAndCampaignsThenReportsInit() {
        // The config reply's blocks: info, network (gg and inhouse), among.in and duration.in.
        server.serve(ApiConstants.apiKey, data("""{"info":{"versioncode":7,"live":1},
            "network":{"gg":{"enable":1,"full":"gg-full"},"inhouse":{"show_now":1}},
            "among":{"in":{"gg":2,"enable":1}},"duration":{"in":{"duration":45}}}"""))
        server.serve(AdConstants.toopKey, data("""{"status":4,"sign":"s-1",
            "campaings":[{"package_name":"com.example.puzzle","title":["Puzzle Time"]}]}"""))

        // The stores are checked only after init is reported.
        idleUntil { inits > 0 }

        // Each block lands in its own stored config: info in AppInfo, network.gg in Gg,
        // network.inhouse in MyAss, among.in in AppAmong, duration.in in InDura.
        assertEquals(7, prefs.getAppInfo()!!.versioncode)
        assertEquals("gg-full", prefs.getGg()!!.full)
        assertEquals(1, prefs.getMyAss()!!.show_now)
        assertEquals(2, prefs.getAppAmong()!!.gg)
        assertEquals(45, prefs.getInDura()!!.duration)
        assertTrue(prefs.isInitDone())
        // With a one-element title list, randomTitle can only be that element.
        assertEquals("Puzzle Time", DudeRepository.read(app)!!.campaigns!![0].randomTitle)
        // The campaign reply's sign is kept under key_Sign.
        assertEquals("s-1", prefs.prefs.getString("key_Sign", null))
        assertEquals(1, inits)
    }

    @Test
    fun trackingPostCarriesTheDeviceFields() {
        // Granted at install on a device (the manifest asks for it); Robolectric grants it here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // The manufacturer is sent capitalized and put before the model, as "model" below shows.
        ShadowBuild.setManufacturer("google")
        ShadowBuild.setModel("Pixel 7")

        // The tracking post is awaited by its path.
        idleUntil { server.posts().any { it.path == AdConstants.trackingKey } }

        val post = server.posts().first { it.path == AdConstants.trackingKey }
        // The device fields travel as one JSON string in the "datas" form field.
        val sent = JSONObject(post.fields["datas"]!!)
        assertEquals(app.packageName, sent.getString("pk"))
        assertEquals(prefs.adId, sent.getString("ad_id"))
        assertEquals("4", sent.getString("sdk_ver"))
        assertEquals("Google Pixel 7", sent.getString("model"))
        assertEquals(Build.VERSION.RELEASE, sent.getString("os_version"))
        assertEquals("Mobile", sent.getString("network"))
        // A token must go with the post.
        assertFalse(post.fields["token"].isNullOrEmpty())
    }

    @Test
    fun startUpWithoutAnswersKeepsTheStoredConfigAndReportsNothing() {
        // Stored config that a start-up without replies must leave alone.
        prefs.prefs.edit().putString("KEY_GG_CONFIG", """{"full":"kept"}""").commit()

        // The server answers no path: the tracking post, the start-up's last call, still comes.
        idleUntil { server.posts().any { it.path == AdConstants.trackingKey } }

        // The kept Gg block is unchanged.
        assertEquals("kept", prefs.getGg()!!.full)
        assertFalse(prefs.isInitDone())
        // With no config stored, init is neither marked done nor reported.
        assertEquals(0, inits)
    }
}
