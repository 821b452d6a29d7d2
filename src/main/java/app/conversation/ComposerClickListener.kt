/*
 * Handles a composer click, with the constructor's type choosing the action. Type 0 hides the
 * keyboard and posts ConversationRunnable type 0. Type 1 navigates to settings. Type 2 builds
 * outgoing messages from the pending attachment or the typed text and passes them to
 * fragment.showMessageMenu. Type 3 opens the media picker or first requests storage permissions,
 * and any other type resets the input state. Each click reads the fragment's binding and
 * pendingMessage as they are at that moment.
 */
package app.conversation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import model.ChatMessage
import app.message.MessageLayoutUtils
import chat.model.MessageSide
import chat.model.MessageType
import app.nav.NavDirections
import androidx.navigation.Navigation
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment
import com.cydaro.messageprank.util.ColorUtil

/**
 * type is fixed for each listener, and values outside 0..3 fall through to the else branch.
 */
class ComposerClickListener(val fragment: ConversationFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // While a popup is showing, nothing happens, so the keyboard stays and no runnable
                // is queued.
                if (!fragment.isPopupShowing) {
                    val imm = fragment.mainActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(fragment.binding.botLayout.edtMessage.windowToken, 0)
                    // The runnable is posted on the main looper, so it runs on the UI thread 200
                    // ms after the keyboard hide request.
                    Handler(Looper.getMainLooper()).postDelayed(ConversationRunnable(fragment, 0), 200L)
                }
            }

            1 -> {
                Navigation.findNavController(fragment.binding.topLayout.rootLayout)
                    .navigate(NavDirections.actionToNavSetting())
            }

            2 -> {
                // When the text input is hidden, the first tap only reveals it and hides the
                // keyboard, and nothing is sent until a later tap.
                if (!fragment.binding.botLayout.isTextVisible) {
                    fragment.binding.botLayout.setTextVisible(true)
                    val imm = fragment.mainActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view!!.windowToken, 0)
                } else if (fragment.pendingMessage != null) {
                    // For Media, extraText records the bitmap size as width:height, so a 1080 by
                    // 720 bitmap gives "1080:720"; other types keep an empty string, and bitmap
                    // must be non-null for Media.
                    var extraText = ""
                    if (fragment.pendingMessage!!.type == MessageType.Media) {
                        extraText = "${fragment.pendingMessage!!.bitmap!!.width}:${fragment.pendingMessage!!.bitmap!!.height}"
                    }
                    // The attachment message carries no text, only its path, duration and
                    // extraText, and it starts on the Send side.
                    val message = MessageLayoutUtils.createMessage(
                        fragment.getConversationViewModel().conversationId, fragment.pendingMessage!!.type, "",
                        fragment.pendingMessage!!.path, MessageSide.Send, 0, extraText, fragment.pendingMessage!!.duration
                    )
                    var captionMsg: ChatMessage? = null
                    // A caption is made only when the field has non-whitespace text, because trim
                    // drops every char at or below a space; the caption itself keeps the untrimmed
                    // text.
                    if (fragment.binding.botLayout.edtMessage.editableText.toString().trim { it <= ' ' }.isNotEmpty()) {
                        captionMsg = MessageLayoutUtils.createMessage(
                            fragment.getConversationViewModel().conversationId, MessageType.Text,
                            fragment.binding.botLayout.edtMessage.editableText.toString(), "", MessageSide.Send, 0, "", 0L
                        )
                        // the caption is placed right after the attachment
                        captionMsg.timestamp += 50L
                    }
                    // Both messages go to showMessageMenu anchored on sendIcon, and captionMsg
                    // stays null when there is no caption.
                    fragment.showMessageMenu(fragment.binding.botLayout.sendIcon, message, captionMsg)
                } else if (fragment.binding.botLayout.edtMessage.editableText.toString().isNotEmpty()) {
                    val message = MessageLayoutUtils.createMessage(
                        fragment.getConversationViewModel().conversationId, MessageType.Text,
                        fragment.binding.botLayout.edtMessage.editableText.toString(), "", MessageSide.Send, 0, "", 0L
                    )
                    fragment.showMessageMenu(fragment.binding.botLayout.sendIcon, message, null)
                }
            }

            3 -> {
                // storagePermissions() supplies the list for both the check and the launcher
                // request, and the picker opens directly only when hasPermissions returns true.
                if (ColorUtil.hasPermissions(fragment.mainActivity, *ColorUtil.storagePermissions())) {
                    fragment.showMediaPicker()
                } else {
                    // What happens after the user answers is decided by mediaPickLauncher's
                    // callback, not by this listener.
                    fragment.mediaPickLauncher.launch(ColorUtil.storagePermissions())
                }
            }

            else -> {
                // The send control is hidden only when the field is empty, so typed text keeps it
                // visible.
                fragment.resetInputState()
                if (fragment.binding.botLayout.edtMessage.text.toString().isEmpty()) {
                    fragment.binding.botLayout.setSendVisible(false)
                }
            }
        }
    }
}
