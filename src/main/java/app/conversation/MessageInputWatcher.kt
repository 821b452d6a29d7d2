package app.conversation

import android.text.Editable
import android.text.TextWatcher
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment

/** The send button shows while there is text, or a picture or sticker waits to be sent. */
class MessageInputWatcher(private val fragment: ConversationFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A pending picture or sticker keeps the send button visible even when the text is null or
        // cleared.
        fragment.binding.botLayout.setSendVisible(!s.isNullOrEmpty() || fragment.pendingMessage != null)
    }
}
