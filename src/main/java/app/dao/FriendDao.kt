package app.dao

import model.Friend
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Reads and writes the friend rows; insert and delete run when their Rx types are subscribed.
 */
interface FriendDao {

    /**
     * Returns a Completable rather than a value, so it carries no id back.
     */
    fun delete(friend: Friend): Completable

    fun loadAll(): List<Friend>

    fun observeById(friendId: Long): Single<Friend>

    /**
     * The Long is the id given to the inserted friend.
     */
    fun insert(friend: Friend): Single<Long>

}
