package model

import androidx.room.Entity
import androidx.room.PrimaryKey
import chat.model.MessageReaction
import chat.model.MessageSide
import chat.model.MessageStatus
import chat.model.MessageType
import java.util.Date

/**
 * One row of the Message table: a message of the friend friendId, or a date header.
 */
@Entity(tableName = "Message")
data class ChatMessage(
    @JvmField var friendId: Long = 0,
    @JvmField var messageType: MessageType = MessageType.Text,
    @JvmField var messageStatus: MessageStatus = MessageStatus.Delivered,
    @JvmField var reactionType: MessageReaction = MessageReaction.Empty,
    @JvmField var content: String? = null,
    @JvmField var mediaPath: String? = null,
    @JvmField var side: MessageSide = MessageSide.Send,
    @JvmField var voiceClipTimer: Int = 0,
    @JvmField var time: Long = Date().time,
    @JvmField var duration: Long = 0,
    @JvmField var ratio: String? = null
) {
    /**
     * Id 0 makes Room generate one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Long = 0

    /** The text of a text message: its content. */
    var text: String?
        get() = content
        set(value) {
            content = value
        }

    /** When the message is shown as sent: its time. */
    var timestamp: Long
        get() = time
        set(value) {
            time = value
        }

    // The other names the screens give the columns.
    var type: MessageType by this::messageType
    var status: MessageStatus by this::messageStatus
    var reaction: MessageReaction by this::reactionType
    /**
     * delay and amplitude share voiceClipTimer's column, so setting one changes the other.
     */
    var delay: Int by this::voiceClipTimer
    var amplitude: Int by this::voiceClipTimer
    var mediaUri: String? by this::mediaPath
    var aspectRatio: String? by this::ratio
    /**
     * mediaSize is kept in the duration column and overwrites it.
     */
    var mediaSize: Long by this::duration
}
