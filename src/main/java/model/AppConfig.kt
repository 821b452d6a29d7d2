package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the Friend table: a conversation partner, with the time the conversation starts.
 */
@Entity(tableName = "Friend")
data class AppConfig(
    @JvmField var name: String,
    @JvmField var avatar: String?,
    @JvmField var startTime: Long
) {
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Long = 0
}
