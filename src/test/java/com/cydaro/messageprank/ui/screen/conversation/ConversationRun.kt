/*
 * Base class for the conversation and edit tests: it starts the app and reads the screens and the
 * database. open walks from the launcher intent through the splash, the main activity and the home
 * list to one friend's ConversationFragment. The database answers on the io thread, so waitFor
 * polls the main looper until a condition holds. The RecyclerView helpers first lay views out at a
 * fixed 1080×1920, because rows have no child views until then. Friends and messages must be
 * stored before open, since it waits for an exact item count.
 */
package com.cydaro.messageprank.ui.screen.conversation

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.Repository
import chat.model.MessageReaction
import chat.model.MessageSide
import chat.model.MessageStatus
import chat.model.MessageType
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.ui.screen.home.HomeFragment
import com.cydaro.messageprank.ui.splash.SplashActivity
import com.cydaro.messageprank.util.App
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import model.Friend
import model.ChatMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceHolder
import java.time.Duration

/**
 * Runs the app from its start to a friend's conversation, and reads what its screens show and
 * what the database holds.
 */
abstract class ConversationRun {
    protected val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the Repository is only built when a test first touches the database.
     */
    protected val repository by lazy { Repository(app) }
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    protected val day = 24 * 3600 * 1000L

    /**
     * Runs every task queued on the main looper. These tasks include the UI updates posted after
     * database results arrive.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Runs the block on the io scheduler and blocks the caller until it returns, so database calls
     * stay off the main thread. An exception in the block is rethrown here.
     */
    protected fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /** Runs the main looper until the condition holds (the database answers on the io thread). */
    protected fun waitFor(condition: () -> Boolean) {
        // The deadline is 20 seconds. Each pass drains the main looper, checks the condition and
        // sleeps 20 ms so the io thread can make progress.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * blockingGet takes what the message query first emits for this friend id.
     */
    protected fun stored(friendId: Long): List<ChatMessage> = io { repository.dao.observeMessages(friendId).blockingGet() }

    /**
     * Builds a Seen text message with no reaction for the friend id. Only the text, side and time
     * vary; the remaining arguments are always the same.
     */
    protected fun message(friendId: Long, text: String, side: MessageSide, time: Long) =
        ChatMessage(friendId, MessageType.Text, MessageStatus.Seen, MessageReaction.Empty, text, null, side, 0, time, 0L, "")

    /**
     * The first child of the nav host, which is the screen shown. The double-bang fails if the
     * host fragment is missing.
     */
    protected fun current(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.fragments[0]

    /**
     * Measuring and laying out at exactly 1080×1920 makes a RecyclerView bind its visible rows.
     * getChildAt and findViewHolderForAdapterPosition return nothing until this is done.
     */
    protected fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** Starts the app from its launcher, goes home and taps the friend's row. */
    protected fun open(name: String, messages: Int): ConversationFragment {
        // This preference is set to true before launch, so that start-up takes the path the tests
        // expect.
        PreferenceHolder.getInstance(app).prefs.edit().putBoolean("Key_PolicyDone", true).apply()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Advancing the main looper by 3 seconds lets the splash screen's delayed work run. The
        // intent the splash then started is used to build MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        activity.findViewById<View>(R.id.btnStart).performClick()
        idle()
        val list = (current(activity) as HomeFragment).requireView().findViewById<RecyclerView>(R.id.recycleView)
        // The home list fills from the database asynchronously; rows can only be searched once the
        // adapter has items and the list is laid out.
        waitFor { list.adapter!!.itemCount > 0 }
        layout(list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.nameText).text == name }
            .findViewById<View>(R.id.itemLayout).performClick()
        idle()
        val fragment = current(activity) as ConversationFragment
        // The count includes day headers. For example, two messages on different days give 4
        // items.
        waitFor { fragment.messageAdapter.itemCount == messages }
        return fragment
    }

    /** The rows the list shows: "header", or a message's row (its side and kind) and text. */
    protected fun rows(fragment: ConversationFragment): List<String> {
        val list = fragment.binding!!.messageList
        layout(list)
        return (0 until list.adapter!!.itemCount).map { position ->
            val holder = list.findViewHolderForAdapterPosition(position)!!
            val header = holder.itemView.findViewById<TextView>(R.id.headerText)
            if (header != null) "header" else holder.javaClass.simpleName.removeSuffix("ViewHolder") + ":" +
                (holder.itemView.findViewById<TextView>(R.id.myTextViewMessage)?.text ?: "")
        }
    }

    /**
     * Returns what the insert yields, which the tests use as the friend id.
     */
    protected fun friend(name: String) = io { repository.friendDao.insert(Friend(name, null, 100L)).blockingGet() }

    /** Opens the message's popup (a tap on its bubble) and picks an action. */
    protected fun popupAction(fragment: ConversationFragment, position: Int, title: Int) {
        val list = fragment.binding!!.messageList
        layout(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.myLayoutContent).performClick()
        idle()
        pickInPopup(fragment, title)
    }

    /** Picks the item with this text in the popup that is open. */
    protected fun pickInPopup(fragment: ConversationFragment, title: Int) {
        // A popup must already be open; otherwise the double-bang on popup throws.
        val menu = fragment.popup!!.popupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView)
        layout(menu)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.content).text == app.getString(title) }.performClick()
        idle()
    }

    /** The window shown last: the newest popup. */
    protected fun latestWindow(): View {
        // WindowManagerGlobal keeps attached views in its private mViews list, which is read here
        // through reflection. Its last entry is the window attached most recently.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.last() as View
    }
}
