/*
 * Checks that the black list the app fetches at start replaces its own and is then enforced on the
 * add-conversation screen, and that a failed fetch leaves it alone. Each test points ApiConstants
 * at a LocalServer before MainActivity starts, and restores the base URL afterwards. waitFor pumps
 * the main looper while network answers arrive on other threads.
 */
package com.cydaro.messageprank.mainactivity

import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import app.network.ServiceHolder
import app.util.ApiConstants
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.screen.addconversation.AddConversationFragment
import com.cydaro.messageprank.util.App
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceHolder
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class BlackListTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = LocalServer(0)
    /**
     * Captured at construction so stopTheServer can put the shared base URL back for later tests.
     */
    private val defaultUrl = ApiConstants.BASE_URL

    @Before
    fun pointTheAppAtTheServer() {
        ApiConstants.setBaseUrl(server.url())
        // Dropped so the client is built again against the new base URL instead of reusing one
        // kept from an earlier test.
        ApiClient.instance = null
        // Marks the privacy policy accepted so no dialog covers the menu.
        PreferenceHolder.getInstance(app).prefs.edit().putBoolean("Key_PolicyDone", true).apply()
    }

    @After
    fun stopTheServer() {
        server.stop()
        ApiConstants.setBaseUrl(defaultUrl)
        ServiceHolder.instance = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (Retrofit answers on OkHttp's thread). */
    private fun waitFor(millis: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        // Gives up silently after millis (the default 5000 ms is about 250 rounds of 20 ms); the
        // assertion that follows reports the failure.
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theServersBlackListReplacesTheAppsAndTheAddScreenRefusesAListedName() {
        // The list arrives as a JSON string nested in the data field, and the screen must later
        // refuse names containing its one entry.
        server.serve(ApiConstants.REQUEST_KEY, JSONObject().put("data", """{"data_apps":{"black_list":["Mom"]}}""").toString())
        app.blackList.add("old")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The removed "old" and the lower-cased "mom" together show that the fetched list replaced
        // the local one rather than being merged into it.
        waitFor { app.blackList == listOf("mom") }
        assertEquals(listOf("mom"), app.blackList)

        activity.findViewById<android.view.View>(R.id.btnStart).performClick()
        idle()
        activity.findViewById<android.view.View>(R.id.addConversation).performClick()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        val screen = host.childFragmentManager.fragments[0] as AddConversationFragment
        screen.requireView().findViewById<EditText>(R.id.myEditTextName).setText("my mom")
        // "my mom" holds the listed word, so this submit must set the invalid-name error.
        screen.requireView().findViewById<android.view.View>(R.id.myTextViewAddFriend).performClick()
        assertEquals(app.getString(R.string.invalid_name), screen.binding.inputLayout.error)
    }

    @Test
    fun withNoServerTheBlackListStaysAsItWas() {
        server.stop()
        app.blackList.add("kept")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // the refused connection answers at once; give it a second
        waitFor(1000) { false }
        assertEquals(listOf("kept"), app.blackList)
    }
}
