/*
 * Drives the app as a user would, starting from its launcher intent. The splash hands over to
 * MainActivity, the privacy dialog keeps being asked until it is accepted, and the home list shows
 * stored friends and removes one. launch, home and listedNames are layered steps that each pump
 * the Robolectric main looper. Database reads and writes go through io, which runs them on
 * RxJava's io scheduler and blocks the test until they return.
 */
package com.cydaro.messageprank.mainactivity

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.Repository
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.screen.home.HomeFragment
import com.cydaro.messageprank.ui.splash.SplashActivity
import com.cydaro.messageprank.util.App
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import model.Friend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceHolder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app: App = ApplicationProvider.getApplicationContext()

    /** Starts the app from its launcher activity, as Android does, and lets the splash hand over. */
    private fun launch(): MainActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Advances the looper's clock by three seconds so the splash's delayed hand-over runs; the
        // next assertion fails if the splash has not finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(splash.isFinishing)
        // Robolectric records started activities instead of creating them, so the intent the
        // splash started is replayed here by hand.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        return main
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns null when no fragment tagged "Privacy" exists, which is how a launch with the policy
     * already accepted shows up.
     */
    private fun privacyDialog(activity: MainActivity): AlertDialog? =
        (activity.supportFragmentManager.findFragmentByTag("Privacy") as DialogFragment?)?.dialog as AlertDialog?

    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    private fun home(activity: MainActivity): HomeFragment {
        activity.findViewById<android.view.View>(R.id.btnStart).performClick()
        idle()
        assertEquals(R.id.nav_home, activity.navController.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        return host.childFragmentManager.fragments[0] as HomeFragment
    }

    /** The names the home list shows, once its query (on the io thread) has come back. */
    private fun listedNames(fragment: HomeFragment, expected: Int): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycleView)
        // Waits up to 100 rounds of 20 ms (about two seconds) for the adapter to reach expected
        // rows; it does not fail on timeout and leaves that to the caller's assertion.
        for (i in 0 until 100) {
            idle()
            if (list.adapter!!.itemCount == expected) break
            Thread.sleep(20)
        }
        // A RecyclerView creates its child views only when laid out, so without this childCount
        // stays 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameText).text.toString() }
    }

    @Test
    fun thePrivacyPolicyIsAskedAtFirstLaunchUntilAcceptedAndDecliningCloses() {
        val first = launch()
        privacyDialog(first)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(PreferenceHolder.getInstance(app).prefs.getBoolean("Key_PolicyDone", false))
        // A second launch after accepting must show no dialog at all.
        assertNull(privacyDialog(launch()))

        // Clearing every preference also removes Key_PolicyDone, so the next launch asks again.
        PreferenceHolder.getInstance(app).prefs.edit().clear().apply()
        val declined = launch()
        privacyDialog(declined)!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(declined.isFinishing)
    }

    @Test
    fun startShowsTheStoredFriendsAndTheRowPopupRemovesOne() {
        val repository = Repository(app)
        // The rows are written before launching so the home query finds them; blockingGet waits
        // for each insert to finish.
        io { repository.friendDao.insert(Friend("Ann", null, 100L)).blockingGet() }
        io { repository.friendDao.insert(Friend("Bob", null, 200L)).blockingGet() }
        PreferenceHolder.getInstance(app).prefs.edit().putBoolean("Key_PolicyDone", true).apply()

        val fragment = home(launch())
        // Sorted so the test does not depend on the order the home list uses.
        assertEquals(listOf("Ann", "Bob"), listedNames(fragment, 2).sorted())

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycleView)
        val bob = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.nameText).text == "Bob" }
        // A long click on the row opens the per-friend popup, held in fragment.popup.
        bob.findViewById<android.view.View>(R.id.itemLayout).performLongClick()
        idle()
        val menu = fragment.popup!!.popupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView)
        menu.measure(0, 0)
        // The popup's menu list needs its own layout pass before its rows exist.
        menu.layout(0, 0, 600, 400)
        val remove = (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.content).text == app.getString(R.string.home_popup_remove) }
        remove.performClick()
        assertEquals(listOf("Ann"), listedNames(fragment, 1))
        // Checks the store as well as the screen, so a row that is only hidden from the adapter
        // would fail.
        assertEquals(listOf("Ann"), io { repository.friendDao.loadAll() }.map { it.name })
    }
}
