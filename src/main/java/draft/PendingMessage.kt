package draft

import android.graphics.Bitmap
import chat.model.MessageType

/** What waits in the composer to be sent: a picked picture or video, or a sticker. */
data class PendingMessage(val path: String, val bitmap: Bitmap?, val type: MessageType, val duration: Long)
