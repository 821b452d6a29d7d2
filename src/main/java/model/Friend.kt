package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One row of the Friend table: a conversation partner, with the time the conversation starts.
 */
@Entity(tableName = "Friend")
data class Friend(
    @JvmField var name: String,
    @JvmField var avatar: String?,
    @JvmField var startTime: Long
) {
    /**
     * The key column is named _id; 0 before insert lets Room generate it.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Long = 0

    /** The conversation's latest message, for the friend list; not a column. */
    @Ignore
    @JvmField
    var lastMessage: ChatMessage? = null

    /** The time of the latest message, or else when the conversation starts. */
    val timestamp: Long
        get() = lastMessage?.time ?: startTime
}
