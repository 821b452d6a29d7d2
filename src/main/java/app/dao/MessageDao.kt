package app.dao

import model.ChatMessage
import io.reactivex.Completable
import io.reactivex.Single

interface MessageDao {
    /**
     * Gives a Single over the messages of one friend, not a one-off list.
     */
    fun observeMessages(friendId: Long): Single<List<ChatMessage>>

    fun insert(message: ChatMessage): Single<Long>

    /**
     * One id comes back for each message passed in.
     */
    fun insertAll(messages: List<ChatMessage>): Single<List<Long>>

    fun update(message: ChatMessage): Completable

    fun delete(message: ChatMessage): Completable

    /**
     * The latest message of a friend; the store hands back null when the friend has none.
     */
    fun getLastMessage(friendId: Long): ChatMessage

    /**
     * A Single emits once, so a change to the message after the first read reaches no subscriber.
     */
    fun observeMessage(messageId: Long): Single<ChatMessage>
}
