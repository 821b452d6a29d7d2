/*
 * Handles clicks on the conversation header and composer, with the constructor's type choosing the
 * action. Type 0 builds a four-item popup whose choices go to MenuActionHandler and whose
 * dismissal goes to DismissListener type 1. Type 1 sets the attachment hint, saves the draft text
 * and clears the field, and type 2 hides the text input and zeroes the voice slider. Type 3 opens
 * the sticker sheet. Any other type offers a voice message of the slider's length, or warns when
 * that length is zero. The fragment's isPopupShowing and isDrafting flags stop the popup and the
 * warning from repeating.
 */
package app.conversation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.dialog2.StickerPickerSheet
import app.message.MessageLayoutUtils
import chat.model.MessageSide
import chat.model.MessageType
import app.popup.PopupItem
import app.widget.ListPopup
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment

class ConversationClickListener(val fragment: ConversationFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (!fragment.isPopupShowing) {
                    // The flag is set before the popup is built, so further taps skip this branch
                    // until the flag is cleared.
                    fragment.isPopupShowing = true
                    val context = fragment.requireContext()
                    // 111..114 are the action ids handled by MenuActionHandler
                    val items = ArrayList<PopupItem>()
                    items.add(PopupItem(R.drawable.ic_audio_call, context.getString(R.string.conversation_audio), 111))
                    items.add(PopupItem(R.drawable.ic_face_time, context.getString(R.string.conversation_facetime), 112))
                    items.add(PopupItem(R.drawable.ic_info, context.getString(R.string.conversation_info), 113))
                    items.add(PopupItem(R.drawable.ic_take_capture, context.getString(R.string.conversation_take_capture), 114))
                    fragment.popup = ListPopup(context, items, MenuActionHandler(fragment))
                    // The listener is attached to the popup window itself, so it runs however the
                    // popup is dismissed.
                    fragment.popup!!.popupWindow.setOnDismissListener(DismissListener(fragment, 1))
                    // The popup is placed using the root layout's bottom and the clicked view,
                    // which must be non-null here.
                    fragment.popup!!.show(fragment.binding.root.bottom, view!!)
                    val imm = fragment.mainActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Any view in the same window can supply the token, so the avatar's token is
                    // enough to hide the keyboard.
                    imm.hideSoftInputFromWindow(fragment.binding.topLayout.avatar.windowToken, 0)
                }
            }

            1 -> {
                // The hint follows the attachment kind: a sticker is checked first, then any
                // duration above 0 counts as video, and everything else gets the photo hint; for
                // example, a duration of 3000 gets the video hint.
                if (fragment.pendingMessage != null) {
                    when {
                        fragment.pendingMessage!!.type == MessageType.Sticker -> {
                            fragment.binding.botLayout.edtMessage.setHint(R.string.sticker_message)
                        }
                        fragment.pendingMessage!!.duration > 0L -> {
                            fragment.binding.botLayout.edtMessage.setHint(fragment.getString(R.string.video_message))
                        }
                        else -> {
                            fragment.binding.botLayout.edtMessage.setHint(fragment.getString(R.string.hint_photo_message))
                        }
                    }
                }
                // Only text with non-whitespace content is saved to draftText, so a blank field
                // leaves the earlier draft in place.
                if (fragment.binding.botLayout.edtMessage.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    fragment.draftText = fragment.binding.botLayout.edtMessage.text.toString()
                }
                fragment.binding.botLayout.setStickerVisible(false)
                // The field is cleared only after the draft is saved, so these steps must keep
                // this order.
                fragment.binding.botLayout.edtMessage.setText("")
                fragment.binding.botLayout.edtMessage.clearFocus()
            }

            2 -> {
                fragment.binding.botLayout.setTextVisible(false)
                fragment.binding.botLayout.voiceSlider.progress = 0
            }

            3 -> {
                // sendIcon stops taking clicks before the sheet opens, and the sheet gets
                // StickerPickerListener for its result.
                fragment.binding.botLayout.sendIcon.isClickable = false
                StickerPickerSheet(StickerPickerListener(fragment)).show(fragment.mainActivity!!.supportFragmentManager, "Sticker")
            }

            else -> {
                // A slider at 0 means no voice length was chosen, so a warning is shown instead of
                // a message.
                if (fragment.binding.botLayout.voiceSlider.progress == 0) {
                    // isDrafting blocks repeated toasts: it is set here, and ConversationRunnable
                    // type 1 is posted to run 2000 ms later.
                    if (!fragment.isDrafting) {
                        Toast.makeText(fragment.context, R.string.conversation_voice_time_warning, Toast.LENGTH_SHORT).show()
                        fragment.isDrafting = true
                        Handler(Looper.getMainLooper()).postDelayed(ConversationRunnable(fragment, 1), 2000L)
                    }
                } else {
                    // The slider's progress becomes the numeric argument, so a slider at 15 builds
                    // a voice message with 15, while its text and path stay empty.
                    val message = MessageLayoutUtils.createMessage(
                        fragment.getConversationViewModel().conversationId,
                        MessageType.Voice,
                        "",
                        "",
                        MessageSide.Send,
                        fragment.binding.botLayout.voiceSlider.progress,
                        "",
                        0L
                    )
                    // The menu is anchored on sendVoiceMessage, with no second message.
                    fragment.showMessageMenu(fragment.binding.botLayout.sendVoiceMessage, message, null)
                }
            }
        }
    }
}
