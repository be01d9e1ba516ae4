/*
 * Room queries that join page_keys to home_section: one streams the sections recorded for a list
 * id, sorted by ascending section order, and one reads a single section's order value by id.
 */
package download_manager.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import org.dalnovan.meditationmusic.model.DbHomeSectionDetails
import org.dalnovan.meditationmusic.model.PageKeyAndHomeSection

@Dao
interface HomeSectionDetailsDao : BaseDao<DbHomeSectionDetails> {

    @Transaction
    @Query(
        "select * from page_keys pageKey inner join home_section section on pageKey.section_id=section.id where pageKey.list_id = :listId order by section.`order` asc"
    )
    fun sectionsByPageKeysObservable(listId: String): Flow<List<PageKeyAndHomeSection>>

    /**
     * order is backquoted because it is an SQL keyword.
     */
    @Query("select `order` from home_section where home_section.id= :id")
    fun getSequenceById(id: Long): Int

}
