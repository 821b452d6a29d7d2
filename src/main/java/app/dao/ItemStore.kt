package app.dao

import entity.AppConfig
import wd.a_2
import wd.d_2

interface ItemStore {

    /**
     * Returns a_2 rather than a value, so it carries no id back.
     */
    fun save(appConfig: AppConfig): a_2

    fun loadAll(): List<AppConfig>

    fun observeById(itemId: Long): d_2<AppConfig>

    fun insert(item: AppConfig): d_2<Long>

}
