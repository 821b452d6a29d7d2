/*
 * Applies the user's choice from the send popup menu, then stores the message or messages. The
 * chosen item sets the Send or Receive side on both messages, and the composer is reset according
 * to the main message's type. A single message then goes to addMessage, and a pair goes to
 * addMessages.
 */
package app.conversation

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import model.ChatMessage
import chat.model.MessageSide
import chat.model.MessageType
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment

class SendMenuItemClickListener(val message: ChatMessage, val secondMessage: ChatMessage?, val sendMenu: PopupMenu, val fragment: ConversationFragment, val view: View) : PopupMenu.OnMenuItemClickListener {

    /**
     * Any other item only dismisses the menu, and the message is still saved with its current
     * side.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.receiveType -> {
                message.side = MessageSide.Receive
                // When secondMessage is present, it always takes the main message's side.
                secondMessage?.side = MessageSide.Receive
            }

            R.id.sendType -> {
                message.side = MessageSide.Send
                secondMessage?.side = MessageSide.Send
            }

            else -> sendMenu.dismiss()
        }
        // The composer reset depends only on the main message's type, and other types need no
        // reset here.
        when (message.type) {
            MessageType.Voice -> {
                fragment.binding.botLayout.setTextVisible(false)
                fragment.binding.botLayout.voiceSlider.progress = 0
            }

            MessageType.Media, MessageType.Sticker -> {
                fragment.pendingMessage = null
                fragment.binding.botLayout.setAttachmentVisible(false)
                fragment.binding.botLayout.setStickerVisible(false)
                fragment.binding.botLayout.edtMessage.setText("")
                fragment.binding.botLayout.edtMessage.clearFocus()
                fragment.binding.botLayout.edtMessage.setHint(R.string.conversation_text_message_hint)
                val imm = fragment.mainActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            else -> Unit
        }
        if (secondMessage == null) {
            fragment.viewModel.addMessage(message)
        } else {
            // The pair is saved in one addMessages call with the main message first, so the
            // caption stays after the attachment.
            val messageList = ArrayList<ChatMessage>()
            messageList.add(message)
            messageList.add(secondMessage)
            fragment.viewModel.addMessages(messageList)
        }
        // Returning true marks the menu click as handled.
        return true
    }
}
