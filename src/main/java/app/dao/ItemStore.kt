package app.dao

import model.AppConfig
import io.reactivex.Completable as a_2
import io.reactivex.Single as d_2

interface ItemStore {

    /**
     * Returns a_2 rather than a value, so it carries no id back.
     */
    fun save(appConfig: AppConfig): a_2

    fun loadAll(): List<AppConfig>

    fun observeById(itemId: Long): d_2<AppConfig>

    fun insert(item: AppConfig): d_2<Long>

}
