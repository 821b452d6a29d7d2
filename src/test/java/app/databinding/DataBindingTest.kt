/*
 * Checks the data-binding classes and the mapper behind them. Each listed layout must inflate to
 * exactly the expected binding class, tag its root with that binding and fill every view and
 * included-binding field. A few bindings are then given a message, a friend or a gallery item and
 * checked on screen after executePendingBindings. Last, DataBinderMapperImpl must refuse a root
 * whose tag belongs to another layout, and one with no tag, with the messages shown. Inflation
 * uses an AppTheme context and a spare FrameLayout as parent.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import chat.model.MessageReaction
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.DataBinderMapperImpl
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Item
import model.Friend
import model.ChatMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * The app theme is needed for layouts that use its attributes.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * Serves only as the parent for layout params; the inflated views are never attached to it.
     */
    private val parent = FrameLayout(context)

    /**
     * The binding comes back typed as the caller asks; a wrong type fails with a
     * ClassCastException where it is used.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, parent, false)

    /** Every view and included binding the class holds, up to ViewDataBinding. */
    private fun heldViews(binding: ViewDataBinding): Map<String, Any?> {
        val held = mutableMapOf<String, Any?>()
        var type: Class<*> = binding.javaClass
        while (type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                // Views and included child bindings are the fields that inflation must fill.
                if (View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)) {
                    field.isAccessible = true
                    // Keys name the declaring class, so a base binding and its Impl with the same
                    // field name stay apart.
                    held["${type.simpleName}.${field.name}"] = field.get(binding)
                }
            }
            type = type.superclass
        }
        return held
    }

    @Test
    fun layoutsInflateToTheirBindingsWhichShowMessagesFriendsAndGalleryItems() {
        // activity_main holds the navigation host fragment, so only an activity inflates it
        // (com.cydaro.messageprank.mainactivity.StartTest)
        val expected = mapOf(
            R.layout.activity_splash to LogoBinding::class.java,
            R.layout.dialog_media_picker to AlbumBinding::class.java,
            R.layout.dialog_privacy to WebViewBinding::class.java,
            R.layout.fragment_add_conversation to FriendEditBinding::class.java,
            R.layout.fragment_audio_call to AudioCallBinding::class.java,
            R.layout.fragment_conversation to ConversationItemBinding::class.java,
            R.layout.fragment_edit_message to FragmentEditMessageBinding::class.java,
            R.layout.fragment_face_time to CameraFaceTimeBindingImpl::class.java,
            R.layout.fragment_home to HomeFragmentBinding::class.java,
            R.layout.fragment_menu to AdsBinding::class.java,
            R.layout.fragment_my_photo to PhotoBinding::class.java,
            R.layout.fragment_setting to SettingsBindingImpl::class.java,
            R.layout.fragment_share_photo_dialog to FragmentSharePhotoDialogBinding::class.java,
            R.layout.fragment_test to BlurImageBinding::class.java,
            R.layout.item_album_list to SingleTextBinding::class.java,
            R.layout.item_friend to ChatListItemBinding::class.java,
            R.layout.item_gallery to MediaSelectionBinding::class.java,
            R.layout.item_media_picker to MediaItemBinding::class.java,
            R.layout.item_message_header to FakeTypeBinding::class.java,
            R.layout.item_message_receive_media to BubbleImageBindingImpl::class.java,
            R.layout.item_message_receive_sticker to DateBubbleBindingImpl::class.java,
            R.layout.item_message_receive_text to ChatBubbleBindingImpl::class.java,
            R.layout.item_message_receive_voice to BubbleVoiceBinding::class.java,
            R.layout.item_message_send_media to SendBubbleImageBinding::class.java,
            R.layout.item_message_send_sticker to MessageItemBindingImpl::class.java,
            R.layout.item_message_send_text to ItemMessageSendTextBinding::class.java,
            R.layout.item_message_send_voice to VoiceMessageBinding::class.java,
            R.layout.item_popup_menu to IconContentBinding::class.java,
            R.layout.item_reaction to ReactionBinding::class.java,
            R.layout.item_sticker to AssetImageBinding::class.java,
            R.layout.layout_add_time_picker to TimePickerBinding::class.java,
            R.layout.layout_bot_conversation to ComposerBinding::class.java,
            R.layout.layout_bottom_sheet_sticker to StickerPanelBindingImpl::class.java,
            R.layout.layout_custom_popup_window to RecyclerPanelBindingImpl::class.java,
            R.layout.layout_main_status to StatusBarBinding::class.java,
            R.layout.layout_remove_bottom_sheet to DeleteDialogBinding::class.java,
            R.layout.layout_time_picker_dialog to TimePickerDialogBinding::class.java,
            R.layout.layout_top_conversation to ConversationBindingImpl::class.java,
            R.layout.message_time to MessageTimeBinding::class.java,
            R.layout.popup_reaction to PopupReactionBinding::class.java
        )
        // The lookup has exactly one entry more than the map: activity_main, left out above.
        assertEquals(DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size(), expected.size + 1)
        for ((layout, type) in expected) {
            val binding = inflate<ViewDataBinding>(layout)
            // assertSame needs the exact class, so a base class given where the Impl is inflated
            // fails.
            assertSame(type, binding.javaClass)
            // The root's tag under R.id.dataBinding leads back to the binding.
            assertSame(binding, binding.root.getTag(R.id.dataBinding))
            // The message names the field and class that came back null.
            for ((name, view) in heldViews(binding)) assertNotNull("$name in ${binding.javaClass.simpleName}", view)
        }

        // a received message: its text, and the reaction with the room made for it
        val received = inflate<ChatBubbleBinding>(R.layout.item_message_receive_text)
        // A reaction is set so its room shows.
        received.setItem(ChatMessage(content = "See you at noon", reactionType = MessageReaction.Love))
        received.executePendingBindings()
        // In this layout the message text is shown by the view bound as dateText.
        assertEquals("See you at noon", received.dateText.text.toString())
        assertEquals(View.VISIBLE, received.spacer.visibility)
        // With a reaction, both the spacer and avatarImage are visible.
        assertEquals(View.VISIBLE, received.avatarImage.visibility)
        // a sent one without a reaction
        val sent = inflate<ItemMessageSendTextBinding>(R.layout.item_message_send_text)
        sent.setItem(ChatMessage(content = "On my way"))
        sent.executePendingBindings()
        assertEquals("On my way", sent.myTextViewMessage.text.toString())
        assertEquals(View.GONE, sent.spacer.visibility)
        // Without a reaction, the spacer and the reaction image are both gone.
        assertEquals(View.GONE, sent.reactionImage.visibility)
        // the bubble's side comes from the layout through the raw attribute ids of StyleableAttrs
        assertEquals(2, sent.bubbleChat.bubbleSide)

        // a friend in the list: the name, and the last message or a greeting when there is none
        val row = inflate<ChatListItemBinding>(R.layout.item_friend)
        val ann = Friend("Ann", null, System.currentTimeMillis())
        row.setConversation(ann)
        row.executePendingBindings()
        assertEquals("Ann", row.nameText.text.toString())
        // With no last message, the row greets the friend by name.
        assertEquals("Say hello to Ann", row.lastMessageText.text.toString())
        ann.lastMessage = ChatMessage(content = "See you at noon")
        // The friend is set again, so the binding reads the new last message.
        row.setConversation(ann)
        row.executePendingBindings()
        assertEquals("See you at noon", row.lastMessageText.text.toString())
        // the friend at the top of a conversation, bound through the screen's binding
        val conversation = inflate<ConversationItemBinding>(R.layout.fragment_conversation)
        // topLayout is the binding of the included top bar; the friend is set on it directly.
        conversation.topLayout.setFriend(ann)
        conversation.executePendingBindings()
        // statusText is read through ConversationBindingImpl.
        assertEquals("Ann", (conversation.topLayout as ConversationBindingImpl).statusText.text.toString())

        // a video of the media picker's gallery shows its length, a picture none
        val media = inflate<MediaItemBinding>(R.layout.item_media_picker)
        val duration = media.durationText
        // The length 5_000 shows as 00:05, minutes and seconds.
        media.setItem(Item(7L, "video/mp4", 5_000L, 1024L))
        media.executePendingBindings()
        assertEquals("00:05", duration.text.toString())
        assertEquals(View.VISIBLE, duration.visibility)
        media.setItem(Item(8L, "image/jpeg", 0L, 1024L))
        media.executePendingBindings()
        // A picture, with length 0, hides the length view.
        assertEquals(View.GONE, duration.visibility)
    }

    @Test
    fun aRootWithAWrongTagFailsAsTheMapperSays() {
        val mapper = DataBinderMapperImpl()
        // Inflated without data binding, so the root only carries item_gallery's tag,
        // "layout/item_gallery_0".
        val gallery = inflater.inflate(R.layout.item_gallery, parent, false)
        val wrong = assertThrows(IllegalArgumentException::class.java) {
            // Asking for item_friend's binder with that root makes the tag check fail.
            mapper.getDataBinder(null, gallery, R.layout.item_friend)
        }
        // The message is the fixed text plus the tag received, joined by StringFormatter.format.
        assertEquals("The tag for item_friend is invalid. Received: layout/item_gallery_0", wrong.message)
        gallery.tag = null
        val none = assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, gallery, R.layout.item_friend) }
        // With the tag cleared, the mapper fails earlier with this message.
        assertEquals("view must have a tag", none.message)
    }
}
