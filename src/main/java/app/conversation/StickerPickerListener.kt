package app.conversation

import app.dialog2.StickerPickerSheet
import chat.model.MessageType
import com.bumptech.glide.Glide
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment
import draft.PendingMessage

/** The picked sticker waits in the composer to be sent, shown where a picked picture shows. */
class StickerPickerListener(private val fragment: ConversationFragment) : StickerPickerSheet.OnStickerSelectedListener {
    override fun onStickerSelected(path: String) {
        val uri = "file:///android_asset/$path"
        val botLayout = fragment.binding.botLayout
        Glide.with(botLayout.selectedImage).load(uri).into(botLayout.selectedImage)
        // While this is set, the input watcher keeps the send button visible even with the text
        // empty.
        fragment.pendingMessage = PendingMessage(uri, null, MessageType.Sticker, 0L)
        botLayout.setAttachmentVisible(true)
        botLayout.setEditing(true)
        botLayout.setSendVisible(true)
        botLayout.edtMessage.setHint(R.string.sticker_message)
    }

    /** The sheet is gone: the composer's send button answers again. */
    override fun onDestroy() {
        fragment.binding.botLayout.sendIcon.isClickable = true
    }
}
