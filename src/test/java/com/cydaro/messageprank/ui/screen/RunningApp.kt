package com.cydaro.messageprank.ui.screen

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.widget.ListPopup
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment
import com.cydaro.messageprank.ui.screen.home.HomeFragment
import com.cydaro.messageprank.ui.splash.SplashActivity
import com.cydaro.messageprank.util.App
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceHolder
import java.time.Duration

/** The app started as Android starts it (launcher, splash, menu), its policy accepted, on the home screen. */
class RunningApp {
    val app: App = ApplicationProvider.getApplicationContext()
    val activity: MainActivity

    init {
        // The flag is set before launch so no privacy dialog opens.
        PreferenceHolder.getInstance(app).prefs.edit().putBoolean("Key_PolicyDone", true).apply()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Three seconds of looper time let the splash hand over to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        activity.findViewById<View>(R.id.btnStart).performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (the app's queries answer on other threads). */
    fun waitFor(condition: () -> Boolean) {
        // The loop runs up to 250 times, 20 ms apart, about five seconds. On timeout it returns
        // without failing, so the caller's own check reports the failure.
        for (i in 0 until 250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /** The screen in front: the nav host's newest fragment. */
    val front: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.fragments.last()

    /** A list's rows, once laid out. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        // A fixed size makes the list create its rows.
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun choose(popup: ListPopup, text: Int) {
        rows(popup.popupWindow.contentView.findViewById(R.id.recycleView))
            .first { it.findViewById<TextView>(R.id.content).text == app.getString(text) }.performClick()
        idle()
    }

    /** Home's main menu (its title), then the item with this text. */
    fun homeMenu(text: Int) {
        val home = front as HomeFragment
        // Tapping the title opens home's popup.
        home.binding!!.titleText.performClick()
        idle()
        choose(home.popup!!, text)
    }

    /** From home, the friend's conversation, then its menu's item with this text. */
    fun conversationMenu(text: Int, friend: String) {
        val list = (front as HomeFragment).binding!!.listView
        // The friend rows come from a query on another thread.
        waitFor { list.adapter!!.itemCount > 0 }
        rows(list).first { it.findViewById<TextView>(R.id.nameText).text == friend }.findViewById<View>(R.id.itemLayout).performClick()
        // The conversation is ready once its friend has loaded.
        waitFor { (front as? ConversationFragment)?.friend != null }
        val conversation = front as ConversationFragment
        conversation.binding!!.topLayout.moreButton.performClick()
        idle()
        choose(conversation.popup!!, text)
    }
}
