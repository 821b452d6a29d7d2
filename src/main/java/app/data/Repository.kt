package app.data

import android.content.Context
import androidx.room.Room
import app.dao.MessageDao
import app.dao.FriendDao
import com.cydaro.messageprank.data.db.roomdb.Database
import java.util.WeakHashMap

/**
 * The view models' way to the database: the message store and the friend store. All
 * repositories of one application share one database.
 */
class Repository(context: Context) {
    /**
     * The application context is the key, so every repository gets the same database whatever
     * context it is given.
     */
    private val database = open(context.applicationContext)
    val dao: MessageDao = database.messageDao()
    val friendDao: FriendDao = database.friendDao()

    companion object {
        // Weak keys let an entry go with its context; the application context lives as long as the
        // process.
        private val databases = WeakHashMap<Context, Database>()

        // Without the lock, two repositories created at once could each build a database.
        @Synchronized
        private fun open(context: Context): Database = databases.getOrPut(context) {
            Room.databaseBuilder(context, Database::class.java, "messages.db").build()
        }
    }
}
