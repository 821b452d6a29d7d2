/*
 * Robolectric tests for the conversation screen's list and composer, built on ConversationRun.
 * Sending takes a fixed order: send taps the composer button, whose first tap only reveals the
 * text field. Later taps open a popup menu of sides, and choose picks one. The test then waits for
 * the adapter count to grow and checks the database through stored. Counts include day headers,
 * and an empty conversation is expected to show one item. pickPhoto and pickSticker attach media
 * before sending, and picture fills the media store first.
 */
package com.cydaro.messageprank.ui.screen.conversation

import android.app.AlertDialog
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConversationItemBinding
import chat.model.MessageReaction
import chat.model.MessageSide
import chat.model.MessageType
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.ui.screen.audiocall.AudioCallFragment
import com.cydaro.messageprank.util.ColorUtil
import gallery.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConversationTest : ConversationRun() {
    /** Picks a side in the send-or-receive menu that the send button opened. */
    private fun choose(side: Int) {
        // Robolectric does not show the menu, so the test calls its item-click listener directly
        // with the chosen item.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(side))
    }

    /** Opens the sticker sheet, picks its first sticker, and gives the number it listed. */
    private fun pickSticker(fragment: ConversationFragment): Int {
        // In these tests this button opens the sticker sheet, which is found by its "Sticker" tag.
        fragment.binding!!.botLayout.sendVoiceButton.performClick()
        idle()
        val sheet = fragment.requireActivity().supportFragmentManager.findFragmentByTag("Sticker") as DialogFragment
        val grid = sheet.requireView().findViewById<RecyclerView>(R.id.stickerRv)
        layout(grid)
        grid.getChildAt(0).findViewById<View>(R.id.myViewTop).performClick()
        idle()
        // Returns the sticker count, which aStickerAndAVoiceMessageAreStored expects to be 4.
        return grid.adapter!!.itemCount
    }

    private fun type(fragment: ConversationFragment, text: String) {
        fragment.binding!!.botLayout.edtMessage.setText(text)
    }

    /** Taps the composer's send button (its first tap opens the text field). */
    private fun send(fragment: ConversationFragment) {
        fragment.requireView().findViewById<View>(R.id.sendVoiceMessage).performClick()
        idle()
    }

    @Test
    fun aTappedConversationShowsItsMessagesWithADayHeaderBetweenDays() {
        val ann = friend("Ann")
        val now = System.currentTimeMillis()
        // The messages are inserted newest first, but the rows come out ordered by time. The two
        // are two days apart, so each gets its own header, giving 4 items.
        io { repository.dao.insertAll(listOf(message(ann, "new", MessageSide.Receive, now), message(ann, "old", MessageSide.Send, now - 2 * day))).blockingGet() }
        val fragment = open("Ann", 4)
        assertEquals(listOf("header", "SendText:old", "header", "ReceiveText:new"), rows(fragment))
        // Once the messages are shown, the progress bar is no longer visible.
        assertFalse((fragment.binding as ConversationItemBinding).progressBar.isShown)
    }

    @Test
    fun aTextSentAsSendAndOneAsReceiveAreStoredAndShownOnTheirSides() {
        val ann = friend("Ann")
        val fragment = open("Ann", 1)
        val field = fragment.binding!!.botLayout.edtMessage
        // The field starts hidden; the first send tap only reveals it and sends nothing.
        assertFalse(field.isShown)
        send(fragment)
        assertTrue(field.isShown)
        type(fragment, "hello")
        send(fragment)
        choose(R.id.sendType)
        // A second message on the same day adds one row under the existing header, so the count
        // goes from 1 through 2 to 3.
        waitFor { fragment.messageAdapter.itemCount == 2 }
        type(fragment, "hi back")
        send(fragment)
        choose(R.id.receiveType)
        waitFor { fragment.messageAdapter.itemCount == 3 }
        assertEquals(listOf("header", "SendText:hello", "ReceiveText:hi back"), rows(fragment))
        // Both texts are stored in the order sent, each with the side picked in the menu.
        assertEquals(listOf("hello" to MessageSide.Send, "hi back" to MessageSide.Receive), stored(ann).map { it.text to it.side })
    }

    /** Picks the media store's only picture in the composer's picker (the disclaimer agreed). */
    private fun pickPhoto(fragment: ConversationFragment) {
        // This button shows a disclaimer; its positive button agrees to it, which opens the
        // "PickMedia" picker.
        fragment.binding!!.botLayout.sendButton.performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val picker = fragment.childFragmentManager.findFragmentByTag("PickMedia") as DialogFragment
        val grid = picker.dialog!!.findViewById<RecyclerView>(R.id.recycleView)
        // The picker grid fills from the media store asynchronously.
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        layout(grid)
        grid.getChildAt(0).performClick()
        // The photo is attached once pendingMessage is set; the text typed next becomes its
        // caption.
        waitFor { fragment.pendingMessage != null }
    }

    @Test
    fun aPhotoWithACaptionStoresTwoMessagesAndShowsAPicture() {
        val photo = picture()
        val ann = friend("Ann")
        val fragment = open("Ann", 1)
        pickPhoto(fragment)
        type(fragment, "look")
        send(fragment)
        choose(R.id.sendType)
        // The photo and its caption are stored as two messages, and with the header they make 3
        // items.
        waitFor { fragment.messageAdapter.itemCount == 3 }
        val messages = stored(ann)
        assertEquals(listOf(MessageType.Media, MessageType.Text), messages.map { it.type })
        assertEquals(photo.toString(), messages[0].mediaPath)
        // ratio is stored as "width:height". The 40×30 picture gives 40 / 30 ≈ 1.333, which must
        // match 4/3 within 0.02.
        val (width, height) = messages[0].ratio!!.split(":").map { it.toFloat() }
        assertEquals(4 / 3f, width / height, 0.02f)
        assertEquals("look", messages[1].text)
        // A picture, not a video: no duration, no play badge.
        assertEquals(0L, messages[0].duration)
        layout(fragment.binding!!.messageList)
        // Position 1 is the photo's bubble, just below the header.
        val bubble = fragment.binding!!.messageList.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.GONE, bubble.findViewById<View>(R.id.playImage).visibility)
    }

    @Test
    fun aStickerPickedAfterAPhotoIsSentAtTheFirstTap() {
        picture()
        val ann = friend("Ann")
        val fragment = open("Ann", 1)
        pickPhoto(fragment)
        // The sticker picked after the photo is what gets sent; the photo is not stored.
        pickSticker(fragment)
        send(fragment)
        choose(R.id.sendType)
        waitFor { fragment.messageAdapter.itemCount == 2 }
        // A single Sticker message is stored, with no Media message before it.
        assertEquals(listOf(MessageType.Sticker), stored(ann).map { it.type })
    }

    @Test
    fun backFromTheAudioCallTheTopBarShowsTheFriendAgain() {
        friend("Ann")
        val fragment = open("Ann", 1)
        // The more button opens the popup that holds the audio call item.
        fragment.binding!!.topLayout.moreButton.performClick()
        idle()
        pickInPopup(fragment, R.string.conversation_audio)
        val activity = fragment.requireActivity() as MainActivity
        (current(activity) as AudioCallFragment).binding!!.backButton.performClick()
        idle()
        val back = current(activity) as ConversationFragment
        // On return, the top bar's status line shows the friend's name again.
        assertEquals("Ann", back.binding!!.topLayout.statusText.text.toString())
    }

    @Test
    fun aStickerAndAVoiceMessageAreStored() {
        val ann = friend("Ann")
        val fragment = open("Ann", 1)
        // The sheet lists 4 stickers, and its first one is sent with the Receive side.
        assertEquals(4, pickSticker(fragment))
        send(fragment)
        choose(R.id.receiveType)
        waitFor { fragment.messageAdapter.itemCount == 2 }

        // After the sticker is sent, this tap leads to the voice controls that are used next.
        send(fragment)
        fragment.binding!!.botLayout.voiceSlider.progress = 12
        // 12 seconds is shown as minutes without padding and two-digit seconds: "0:12".
        assertEquals("0:12", fragment.binding!!.botLayout.voiceTimeText.text.toString())
        fragment.binding!!.botLayout.voiceStateIcon.performClick()
        choose(R.id.sendType)
        waitFor { fragment.messageAdapter.itemCount == 3 }
        val messages = stored(ann)
        assertEquals(listOf(MessageType.Sticker, MessageType.Voice), messages.map { it.type })
        assertEquals("file:///android_asset/stickers/circle.png", messages[0].mediaPath)
        assertEquals(MessageSide.Receive, messages[0].side)
        // The slider value is stored as the voice message's voiceClipTimer.
        assertEquals(12, messages[1].voiceClipTimer)
    }

    @Test
    fun aVoiceMessageOfNoLengthIsRefusedWithItsWarning() {
        val ann = friend("Ann")
        val fragment = open("Ann", 1)
        send(fragment)
        // With the slider left at 0, the tap warns in a toast, opens no side menu and stores
        // nothing.
        fragment.binding!!.botLayout.voiceStateIcon.performClick()
        idle()
        assertEquals(app.getString(R.string.conversation_voice_time_warning), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowPopupMenu.getLatestPopupMenu())
        assertTrue(stored(ann).isEmpty())
    }

    @Test
    fun theComposerSendsNoBlankTextNorBlankCaptionAndASentStickerDoesNotGoAgain() {
        val ann = friend("Ann")
        val fragment = open("Ann", 1)
        send(fragment)
        // Blank text opens no side menu, so nothing can be sent.
        type(fragment, "")
        send(fragment)
        assertNull(ShadowPopupMenu.getLatestPopupMenu())
        pickSticker(fragment)
        // A sticker with a whitespace-only caption is stored as the sticker alone, with no text
        // message.
        type(fragment, "  ")
        send(fragment)
        choose(R.id.sendType)
        waitFor { fragment.messageAdapter.itemCount == 2 }
        // The sent sticker is cleared, so the next send carries only the new text and the sticker
        // does not go again.
        send(fragment)
        type(fragment, "after")
        send(fragment)
        choose(R.id.sendType)
        waitFor { fragment.messageAdapter.itemCount == 3 }
        assertEquals(listOf(MessageType.Sticker, MessageType.Text), stored(ann).map { it.type })
        assertEquals("after", stored(ann)[1].text)
    }

    @Test
    fun aReactionIsSetAndTheSameOneAgainClearsIt() {
        val ann = friend("Ann")
        io { repository.dao.insert(message(ann, "hi", MessageSide.Receive, System.currentTimeMillis())).blockingGet() }
        val fragment = open("Ann", 2)
        // Reaction item 1 is tapped twice. The first tap stores Like, and the second tap on the
        // same reaction clears it back to Empty.
        for (expected in listOf(MessageReaction.Like, MessageReaction.Empty)) {
            popupAction(fragment, 1, R.string.conversation_emoji_icon)
            // The reaction bar is in its own window rather than the fragment's view, so it is
            // found through latestWindow.
            val bar = latestWindow().findViewById<RecyclerView>(R.id.reactionRv)
            layout(bar)
            bar.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imageView).performClick()
            waitFor { stored(ann)[0].reaction == expected }
        }
    }

    @Test
    fun removingAMessageRemovesItAndItsOrphanedDayHeader() {
        val ann = friend("Ann")
        val now = System.currentTimeMillis()
        // Messages two days apart give 4 rows: header, old, header, new.
        io { repository.dao.insertAll(listOf(message(ann, "old", MessageSide.Send, now - 2 * day), message(ann, "new", MessageSide.Receive, now))).blockingGet() }
        val fragment = open("Ann", 4)
        // Position 1 is the old message. Removing it leaves its header with nothing below, so both
        // go and 2 rows remain.
        popupAction(fragment, 1, R.string.conversation_remove_message)
        val sheet = fragment.childFragmentManager.findFragmentByTag("Remove") as DialogFragment
        // The "Remove" sheet's txtRemove view confirms the removal.
        sheet.requireView().findViewById<View>(R.id.txtRemove).performClick()
        waitFor { fragment.messageAdapter.itemCount == 2 }
        assertEquals(listOf("header", "ReceiveText:new"), rows(fragment))
        assertEquals(listOf("new"), stored(ann).map { it.text })
    }

    /** The phone's media store, holding one 4:3 picture: its URI. */
    private fun picture(): Uri {
        // The permissions granted are the ones ColorUtil.storagePermissions lists.
        MediaStoreProvider.install()
        shadowOf(app).grantPermissions(*ColorUtil.storagePermissions())
        val file = File(app.cacheDir, "beach.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A 40×30 PNG is written to the cache and registered in the media store by its file path
        // and MIME type. The returned content URI is what a sent photo stores as mediaPath.
        return app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.path)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
    }
}
