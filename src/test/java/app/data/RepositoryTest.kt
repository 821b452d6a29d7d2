/*
 * Exercises Repository's friend and message DAOs against Room under Robolectric. The tests store,
 * read, list, update and delete rows, find a friend's latest message, and check the error for a
 * missing row. Every call goes through io and is blocked on, so each step sees the one before it.
 */
package app.data

import androidx.room.EmptyResultSetException
import androidx.test.core.app.ApplicationProvider
import chat.model.MessageReaction
import chat.model.MessageSide
import chat.model.MessageStatus
import chat.model.MessageType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import model.Friend
import model.ChatMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Repository.
     */
    private val repository = Repository(ApplicationProvider.getApplicationContext())

    /** Room refuses the main thread, so each call runs on the io scheduler, as the app's do. */
    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun friendsAreStoredReadListedAndRemoved() {
        val dao = repository.friendDao
        // The insert yields the new row's id.
        val id = io { dao.insert(Friend("Ann", "content://avatar", 100L)).blockingGet() }
        io { dao.insert(Friend("Bob", null, 200L)).blockingGet() }

        val ann = io { dao.observeById(id).blockingGet() }
        // The expected Friend has no id yet compares equal to the loaded one, so equals leaves the
        // id out; the next line checks it apart.
        assertEquals(Friend("Ann", "content://avatar", 100L), ann)
        assertEquals(id, ann.id)
        // Sorted, because loadAll's order is not checked.
        assertEquals(listOf("Ann", "Bob"), io { dao.loadAll() }.map { it.name }.sorted())

        ann.name = "Anna"
        // Inserting a friend that already has an id replaces its row: same id, new name.
        io { dao.insert(ann).blockingGet() }
        assertEquals("Anna", io { dao.observeById(id).blockingGet() }.name)

        io { dao.delete(ann).blockingAwait(); true }
        assertEquals(listOf("Bob"), io { dao.loadAll() }.map { it.name })
    }

    @Test
    fun messagesAreStoredListedUpdatedDeletedAndTheLatestFound() {
        val dao = repository.dao
        val late = ChatMessage(1L, MessageType.Voice, MessageStatus.Seen, MessageReaction.Haha, null, "voice.m4a",
            MessageSide.Receive, 42, 3000L, 9L, "1:1")
        val lateId = io { dao.insert(late).blockingGet() }
        val ids = io {
            // A second friend's message between the others' times checks that listing filters by
            // friend.
            dao.insertAll(listOf(ChatMessage(1L, content = "first", time = 1000L),
                ChatMessage(2L, content = "other friend", time = 5000L),
                ChatMessage(1L, content = "second", time = 2000L))).blockingGet()
        }
        // Three distinct ids for three rows.
        assertEquals(3, ids.toSet().size)

        val listed = io { dao.observeMessages(1L).blockingGet() }
        // Listed by time ascending, although the 3000 message was inserted first, and without
        // friend 2's message.
        assertEquals(listOf(1000L, 2000L, 3000L), listed.map { it.time })
        assertEquals(late, listed[2])
        assertEquals(lateId, listed[2].id)

        assertEquals(lateId, io { dao.getLastMessage(1L) }.id)
        // io needs a non-null result, so the nullable answer for a friend without messages is
        // wrapped in a list.
        assertNull(io { listOf(dao.getLastMessage(3L)) }[0])

        val first = listed[0]
        first.content = "edited"
        first.messageStatus = MessageStatus.Seen
        io { dao.update(first).blockingAwait(); true }
        // Content and status both survive the update.
        assertEquals(first, io { dao.observeMessage(first.id).blockingGet() })

        io { dao.delete(listed[2]).blockingAwait(); true }
        assertEquals(listOf("edited", "second"), io { dao.observeMessages(1L).blockingGet() }.map { it.content })
        // With the 3000 message gone, the 2000 one becomes the latest.
        assertEquals("second", io { dao.getLastMessage(1L) }.content)
    }

    @Test
    fun aMissingFriendOrMessageFailsWithEmptyResultSet() {
        // No friend or message with id 99 exists.
        for (query in listOf(repository.friendDao.observeById(99L), repository.dao.observeMessage(99L))) {
            // The error is turned into a value, so blockingGet returns it instead of throwing.
            val error = query.subscribeOn(Schedulers.io()).map { it as Any }.onErrorReturn { it }.blockingGet()
            // The value's text is the failure message.
            assertTrue(error.toString(), error is EmptyResultSetException)
        }
    }
}
