package app.dao

import model.ChatMessage
import io.reactivex.Completable as a_2
import io.reactivex.Single as d_2

interface BlockStore {
    /**
     * Gives a d_2 stream over the messages of one item, not a one-off list.
     */
    fun observeBlocks(itemId: Long): d_2<List<ChatMessage>>

    fun insert(blockData: ChatMessage): d_2<Long>

    fun insertAll(blocks: List<ChatMessage>): d_2<List<Long>>

    fun update(blockData: ChatMessage): a_2

    fun delete(blockData: ChatMessage): a_2

    /**
     * Returns a non-null ChatMessage, so the lookup gives no null to signal a missing id.
     */
    fun getById(blockDataId: Long): ChatMessage

    fun observeBlock(blockDataId: Long): d_2<ChatMessage>
}
