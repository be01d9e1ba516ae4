/*
 * Room queries over stored paging keys grouped by list id: count them, read the most recently
 * fetched key, or clear keys for one list or for all lists.
 */
package download_manager.data.dao

import androidx.room.Dao
import androidx.room.Query

import org.dalnovan.meditationmusic.paging.PageKey

@Dao
interface PageKeysDao : BaseDao<PageKey>{

    @Query("select count(*) from ${PageKey.TABLE_NAME} where ${PageKey.COLUMN_NAME_LIST_ID}=:listId")
    fun countByListId(listId: String): Int

    /**
     * datetime() makes the sort compare last_fetched_dt as a time; the result is null when the
     * list has no keys.
     */
    @Query("select * from page_keys where list_id = :listId order by datetime(last_fetched_dt) desc limit 1")
    fun getLastKeyByListId(listId: String): PageKey?

    @Query("Delete from page_keys where list_id = :listId")
    fun clearAllByListId(listId: String)

    @Query("Delete from page_keys")
    suspend fun clear()

}
