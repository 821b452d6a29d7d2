package app.data

import android.content.Context
import androidx.room.Room
import app.dao.BlockStore
import app.dao.ItemStore
import com.cydaro.messageprank.data.db.roomdb.Database
import java.util.WeakHashMap

/**
 * The view models' way to the database: the message store under both names they use, and the
 * friend store. All repositories of one application share one database.
 */
class Repository(context: Context) {
    private val database = open(context.applicationContext)
    val dao: BlockStore = database.messageDao()
    val blockStore: BlockStore get() = dao
    val itemStore: ItemStore = database.friendDao()

    companion object {
        private val databases = WeakHashMap<Context, Database>()

        @Synchronized
        private fun open(context: Context): Database = databases.getOrPut(context) {
            Room.databaseBuilder(context, Database::class.java, "messages.db").build()
        }
    }
}
