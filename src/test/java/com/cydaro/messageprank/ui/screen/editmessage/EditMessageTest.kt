/*
 * Robolectric tests for EditMessageFragment, opened from a message's popup in a conversation.
 * editOne stores one message and opens the conversation, where the header and the message give 2
 * items. It then picks the edit action and waits until the edit screen has loaded that message's
 * id. Each test changes fields on that screen, and save taps confirm and returns the conversation
 * shown next. The test then checks the stored row through one and the list through rows.
 */
package com.cydaro.messageprank.ui.screen.editmessage

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import chat.model.MessageSide
import chat.model.MessageStatus
import chat.model.MessageType
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment
import com.cydaro.messageprank.ui.screen.conversation.ConversationRun
import model.ChatMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EditMessageTest : ConversationRun() {
    /**
     * The cast fails if confirming does not lead back to the conversation.
     */
    private fun save(fragment: EditMessageFragment): ConversationFragment {
        val activity = fragment.requireActivity() as MainActivity
        fragment.binding.confirmButton.performClick()
        idle()
        return current(activity) as ConversationFragment
    }

    /**
     * single throws unless exactly one message is stored, so a save that inserts instead of
     * updating fails here.
     */
    private fun one(friend: Long) = stored(friend).single()

    /** Stores Ann's one message, opens her conversation, then the message's edit screen. */
    private fun editOne(message: ChatMessage): EditMessageFragment {
        io { repository.dao.insert(message).blockingGet() }
        val conversation = open("Ann", 2)
        // Index 0 is the day header; index 1 is the stored message.
        val id = conversation.messages[1].id
        popupAction(conversation, 1, R.string.conversation_edit_message)
        val fragment = current(conversation.requireActivity() as MainActivity) as EditMessageFragment
        // The edit screen loads the message asynchronously; waiting for its id, then idling, makes
        // sure the fields are filled before the test reads them.
        waitFor { fragment.message.id == id }
        idle()
        return fragment
    }

    @Test
    fun anEditedTextSavedShowsInTheConversation() {
        val ann = friend("Ann")
        val fragment = editOne(message(ann, "hello", MessageSide.Send, System.currentTimeMillis()))
        assertEquals("hello", fragment.binding.inputText.text.toString())
        fragment.binding.inputText.setText("hello again")
        val conversation = save(fragment)
        // The list refreshes after the database write, so the test waits for the new text, not
        // just the item count.
        waitFor { conversation.messageAdapter.itemCount == 2 && conversation.messages[1].text == "hello again" }
        assertEquals(listOf("header", "SendText:hello again"), rows(conversation))
        assertEquals("hello again", one(ann).text)
    }

    @Test
    fun anEmptyTextDisablesTheConfirmButton() {
        val ann = friend("Ann")
        val fragment = editOne(message(ann, "hello", MessageSide.Send, System.currentTimeMillis()))
        // The confirm button's clickable state follows the text as soon as it is set: an empty
        // text turns it off, and one character turns it back on.
        assertTrue(fragment.binding.confirmButton.isClickable)
        fragment.binding.inputText.setText("")
        assertFalse(fragment.binding.confirmButton.isClickable)
        fragment.binding.inputText.setText("h")
        assertTrue(fragment.binding.confirmButton.isClickable)
    }

    @Test
    fun theSideAndTheStatusFlipAndAreStored() {
        val ann = friend("Ann")
        val fragment = editOne(message(ann, "hello", MessageSide.Receive, System.currentTimeMillis()))
        assertEquals("Receive", fragment.binding.subtitleText.text.toString())
        assertEquals("Seen", fragment.binding.statusText.text.toString())
        // One tap on each field flips it: Receive becomes Send, and Seen becomes Delivered.
        fragment.binding.subtitleText.performClick()
        fragment.binding.statusText.performClick()
        assertEquals("Send", fragment.binding.subtitleText.text.toString())
        assertEquals("Delivered", fragment.binding.statusText.text.toString())
        val conversation = save(fragment)
        // The update is written asynchronously, so the stored side is polled before the status is
        // checked.
        waitFor { one(ann).side == MessageSide.Send }
        assertEquals(MessageStatus.Delivered, one(ann).status)
        waitFor { conversation.messages.getOrNull(1)?.side == MessageSide.Send }
        assertEquals(listOf("header", "SendText:hello"), rows(conversation))
        // The footer under position 1 shows the Delivered string for the edited message.
        val footer = conversation.binding.messageList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.myTextViewDate)
        assertEquals(app.getString(R.string.conversation_delivered), footer.text.toString())
    }

    /** Opens the time sheet from the edit screen's time. */
    private fun timeSheet(fragment: EditMessageFragment): DialogFragment {
        fragment.binding.dateText.performClick()
        idle()
        // The sheet is shown through the parent fragment manager under the tag "pick time".
        return fragment.parentFragmentManager.findFragmentByTag("pick time") as DialogFragment
    }

    private fun clickPositive(dialog: android.app.AlertDialog) {
        // The positive button confirms the platform picker's value.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun aChosenDateAndTimeAreShownAndStored() {
        val ann = friend("Ann")
        val fragment = editOne(message(ann, "hello", MessageSide.Send, System.currentTimeMillis()))
        val sheet = timeSheet(fragment)
        sheet.requireView().findViewById<View>(R.id.pickDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2020, Calendar.MAY, 17) }.also { clickPositive(it) }
        sheet.requireView().findViewById<View>(R.id.pickTime).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30) }.also { clickPositive(it) }
        sheet.requireView().findViewById<View>(R.id.btnSaveTime).performClick()
        idle()
        assertEquals("May 17, 2020, 09:30", fragment.binding.dateText.text.toString())
        save(fragment)
        // The original time was now, so a stored time more than a second in the past shows that
        // the save has landed.
        waitFor { one(ann).time < System.currentTimeMillis() - 1000 }
        // The stored time is formatted in the default time zone, matching how it was picked.
        assertEquals("2020-05-17 09:30", SimpleDateFormat("yyyy-MM-dd HH:mm").format(one(ann).time))
    }

    @Test
    fun theTimeSheetKeepsTheTimeBetween2010AndNow() {
        val ann = friend("Ann")
        // The message is dated 1 January 2100, which is in the future.
        val future = Calendar.getInstance().apply { set(2100, Calendar.JANUARY, 1) }.timeInMillis
        val fragment = editOne(message(ann, "hello", MessageSide.Send, future))
        val sheet = timeSheet(fragment)
        sheet.requireView().findViewById<View>(R.id.pickDate).performClick()
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        // The date picker's earliest date falls in 2010, and its latest date is within a minute of
        // now.
        assertEquals(2010, Calendar.getInstance().apply { timeInMillis = picker.minDate }[Calendar.YEAR])
        assertTrue(Math.abs(picker.maxDate - System.currentTimeMillis()) < 60_000)
        // The date dialog is closed without choosing, so the stored 2100 date stays.
        ShadowDialog.getLatestDialog().dismiss()
        // a time of day on a future date is brought back to now
        sheet.requireView().findViewById<View>(R.id.pickTime).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 0) }.also { clickPositive(it) }
        val before = System.currentTimeMillis()
        sheet.requireView().findViewById<View>(R.id.btnSaveTime).performClick()
        idle()
        // 10:00 on the 2100 date would be in the future, so the saved time is expected to land
        // within the minute up to before rather than in 2100.
        assertTrue(fragment.message.time in before - 60_000..before)
    }

    @Test
    fun aVoiceLengthIsShownAsMinutesAndSecondsAndStored() {
        val ann = friend("Ann")
        // A voice message with a 5-second length: the edit screen shows the seek bar and hides the
        // text field.
        val voice = ChatMessage(ann, MessageType.Voice, MessageStatus.Seen).apply { voiceClipTimer = 5 }
        val fragment = editOne(voice)
        assertTrue(fragment.binding.seekBar.isShown)
        assertFalse(fragment.binding.inputText.isShown)
        // Seconds are shown as zero-padded minutes and seconds: 5 gives "00:05", and 75 gives
        // "01:15".
        assertEquals("00:05", fragment.binding.timeText.text.toString())
        fragment.binding.seekBar.progress = 75
        assertEquals("01:15", fragment.binding.timeText.text.toString())
        save(fragment)
        // The seek bar value 75 is saved as voiceClipTimer.
        waitFor { one(ann).voiceClipTimer == 75 }
    }
}
