/*
 * Checks the conversation's list rules through ConversationViewModel, and one date rule through
 * the real screens. Messages are inserted for a new friend and fed to a view model by
 * MessagesLoadedCallback, as opening a conversation does. The list is then read as "H" marks and
 * texts. Adds and removals update it asynchronously, so each test waits with waitFor for the
 * expected row count or status before asserting. The last test opens the conversation and home
 * screens under a locale whose week starts on Saturday.
 */
package app.conversation

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.model.MessageSide
import chat.model.MessageStatus
import chat.model.MessageType
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.ui.screen.conversation.ConversationRun
import com.cydaro.messageprank.ui.screen.home.HomeFragment
import model.ChatMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The rules under the conversation's list: its day headers, what a new message adds, what a removal takes. */
@RunWith(RobolectricTestRunner::class)
class ConversationRulesTest : ConversationRun() {
    /**
     * Calendar months are zero-based, hence the Calendar constants; seconds are set to 0 but the
     * milliseconds of the current time remain.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int) =
        Calendar.getInstance().apply { set(year, month, day, hour, minute, 0) }.timeInMillis

    /** The list's rows: "H" for a day header, else the message's text. */
    @Suppress("UNCHECKED_CAST")
    private fun shown(viewModel: ConversationViewModel) =
        (viewModel.messages.value!!.data as List<ChatMessage>).map { if (it.type == MessageType.Header) "H" else it.text }

    /** A view model whose friend's stored messages have been loaded, as opening the conversation does. */
    private fun loaded(vararg messages: ChatMessage): ConversationViewModel {
        // Messages are given friend id 0 and are assigned the new friend's id before insert; with
        // none given nothing is inserted.
        val ann = friend("Ann")
        if (messages.isNotEmpty()) io { repository.dao.insertAll(messages.map { it.apply { friendId = ann } }).blockingGet() }
        val viewModel = ConversationViewModel(app, ann)
        // The friend's stored rows are fed in as the load result.
        MessagesLoadedCallback(viewModel, 1).accept(stored(ann))
        return viewModel
    }

    @Test
    fun aDayHeaderGoesBeforeEachNewDayEvenAcrossAYearAndAnEmptyConversationHasOne() {
        // 00:05 and 23:55 are the same day, so one header covers both.
        assertEquals(listOf("H", "early", "late"), shown(loaded(
            message(0, "early", MessageSide.Send, at(2023, Calendar.MAY, 3, 0, 5)),
            message(0, "late", MessageSide.Send, at(2023, Calendar.MAY, 3, 23, 55)))))
        // December 31 and January 1 differ in year as well as day; each gets its own header.
        assertEquals(listOf("H", "old year", "H", "new year"), shown(loaded(
            message(0, "old year", MessageSide.Send, at(2023, Calendar.DECEMBER, 31, 23, 0)),
            message(0, "new year", MessageSide.Receive, at(2024, Calendar.JANUARY, 1, 1, 0)))))
        // An empty conversation still shows a single header.
        assertEquals(listOf("H"), shown(loaded()))
    }

    @Test
    fun openingMarksTheFriendsDeliveredMessagesSeenAndLeavesTheSentOnes() {
        val now = System.currentTimeMillis()
        // now - 2 and now - 1 put the sent message first in the stored list.
        val viewModel = loaded(
            message(0, "mine", MessageSide.Send, now - 2).apply { status = MessageStatus.Delivered },
            message(0, "theirs", MessageSide.Receive, now - 1).apply { status = MessageStatus.Delivered })
        // Seen is set asynchronously after loading, so it is waited for.
        waitFor { stored(viewModel.conversationId)[1].status == MessageStatus.Seen }
        assertEquals(MessageStatus.Delivered, stored(viewModel.conversationId)[0].status)
    }

    @Test
    fun aNewMessageGetsItsIdAndADayHeaderOnlyWhenItsDayIsNew() {
        val now = System.currentTimeMillis()
        // One message a day old gives rows H and "yesterday".
        val viewModel = loaded(message(0, "yesterday", MessageSide.Send, now - day))
        val today = message(viewModel.conversationId, "today", MessageSide.Send, now)
        viewModel.addMessage(today)
        // The second add starts only after the list reports status 4.
        waitFor { viewModel.messages.value!!.status == 4 }
        viewModel.addMessages(listOf(message(viewModel.conversationId, "again", MessageSide.Receive, now + 1)))
        // Five rows: "again" falls on today, so it adds no header.
        waitFor { shown(viewModel).size == 5 }
        assertEquals(listOf("H", "yesterday", "H", "today", "again"), shown(viewModel))
        // The added message carries the id of the row stored for it.
        assertEquals(stored(viewModel.conversationId)[1].id, today.id)
    }

    @Test
    fun aRemovalTakesAnEmptiedDaysHeaderButLeavesTheLastHeaderAndAFullDaysHeader() {
        val now = System.currentTimeMillis()
        // "a" and "b" are a day old (a 1 ms earlier), "c" is now: rows H a b H c.
        val viewModel = loaded(
            message(0, "a", MessageSide.Send, now - day - 1), message(0, "b", MessageSide.Send, now - day),
            message(0, "c", MessageSide.Send, now))
        // Positions count the headers: 1 is "a"; "b" remains, so its header stays.
        viewModel.removeMessage(1)
        waitFor { shown(viewModel).size == 4 }
        assertEquals(listOf("H", "b", "H", "c"), shown(viewModel))
        // Position 3 is "c"; its day is now empty, so its header goes too.
        viewModel.removeMessage(3)
        waitFor { shown(viewModel).size == 2 }
        assertEquals(listOf("H", "b"), shown(viewModel))
        // Removing "b" empties the last day, yet one header stays, as for an empty conversation.
        viewModel.removeMessage(1)
        waitFor { shown(viewModel).size == 1 }
        assertEquals(listOf("H"), shown(viewModel))
        // Every removal also deleted the stored row.
        assertEquals(emptyList<ChatMessage>(), stored(viewModel.conversationId))
    }

    @Test
    fun anEarlierDayOfAWeekThatStartsOnSaturdayIsNotTakenForToday() {
        // The default locale is JVM-wide, so it is saved here and restored in finally.
        val locale = Locale.getDefault()
        // The fw-sat extension makes Saturday the first day of the week.
        Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-sat"))
        try {
            // The last Saturday, at 00:05: this week's first day (today itself on a Saturday).
            val saturday = Calendar.getInstance().apply {
                // DAY_OF_WEEK runs Sunday 1 to Saturday 7, so % 7 gives how many days back
                // Saturday is: 0 on Saturday, 4 on a Wednesday.
                add(Calendar.DAY_OF_YEAR, -(get(Calendar.DAY_OF_WEEK) % 7))
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 5)
            }
            // True only when the test runs on a Saturday, since every other day goes back 1 to 6
            // days.
            val today = saturday.get(Calendar.DAY_OF_WEEK) == Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            val ann = friend("Ann")
            io { repository.dao.insertAll(listOf(message(ann, "hi", MessageSide.Receive, saturday.timeInMillis))).blockingGet() }
            val conversation = open("Ann", 2)
            val list = conversation.binding!!.messageList
            // Lays the list out so its view holders exist.
            layout(list)
            val header = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.headerText)
            // The header reads "Today" exactly when the message is from today; an earlier day of
            // this week must not.
            assertEquals(today, header.text.startsWith("Today"))

            val activity = conversation.requireActivity() as MainActivity
            activity.onBackPressedDispatcher.onBackPressed()
            // Idles a second so the navigation back finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val home = (current(activity) as HomeFragment).requireView()
                .findViewById<RecyclerView>(R.id.recycleView)
            // The home list loads asynchronously.
            waitFor { home.adapter!!.itemCount > 0 }
            layout(home)
            // The row shows the bare time 00:05 only for today's message; for an earlier day its
            // text must differ.
            assertEquals(today, home.getChildAt(0).findViewById<TextView>(R.id.timeText).text == "00:05")
        } finally {
            Locale.setDefault(locale)
        }
    }
}
