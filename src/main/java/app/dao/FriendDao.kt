package app.dao

import model.AppConfig
import io.reactivex.Completable
import io.reactivex.Single

interface FriendDao {

    /**
     * Returns a Completable rather than a value, so it carries no id back.
     */
    fun delete(friend: AppConfig): Completable

    fun loadAll(): List<AppConfig>

    fun observeById(friendId: Long): Single<AppConfig>

    fun insert(friend: AppConfig): Single<Long>

}
