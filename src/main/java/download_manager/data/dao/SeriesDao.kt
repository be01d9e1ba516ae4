/*
 * Reads series for home-screen sections and paged lists, and replaces the stored featured series.
 * The category and featured queries take ids to leave out and a limit of 30 by default, so a
 * screen can fill a section without repeating series it already shows. The list query joins
 * list_series to carry each row's page key and keep position order.
 */
package download_manager.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.model.HomeSeries
import org.dalnovan.meditationmusic.model.PageKeyAndSeries
import org.dalnovan.meditationmusic.model.SeriesDto

@Dao
interface SeriesDao: BaseDao<SeriesDto> {

    @Query("SELECT * FROM series WHERE id = :id")
    fun observeById(id: Long): Flow<SeriesDto?>

    @Query("""
        SELECT s.*
        FROM series AS s
        WHERE s.id in (:ids)
    """)
    fun observeByIdHomeSeries(ids: List<Long>): Flow<List<HomeSeries?>>

    @Query("""
        SELECT s.*
        FROM series AS s
        INNER JOIN series_categories AS s_c on s_c.seriesId = s.id and s_c.categoryId = :categoryId

        WHERE s_c.categoryId = :categoryId AND s.id NOT IN (:ids) LIMIT :limit
    """)
    fun observeByCategoryIdHomeSeries(categoryId: String, ids: List<Long>, limit: Int = 30): Flow<List<HomeSeries>>

    @Query("""
        SELECT s.*
        FROM series AS s
        WHERE s.isFeatured = 1 AND s.id NOT IN (:ids)
        LIMIT :limit
    """)
    /**
     * Because limit comes first and has a default, a caller that skips it must pass ids by name.
     */
    fun observeFeaturedHomeSeries(limit: Int = 30, ids: List<Long>): Flow<List<HomeSeries>>


    @Query("""
            SELECT s.*,
            ls.pageKey as pageKey FROM series AS s
            INNER JOIN list_series as ls ON ls.seriesId = s.id AND ls.listId = :listId
            ORDER BY ls.position ASC
            """ )
    fun seriesByListIdObservable(listId: String): Flow<List<PageKeyAndSeries>>

    @Query("DELETE FROM series WHERE isFeatured = 1")
    fun clearFeatured()

    /**
     * Both steps commit together, so observers never see the featured set empty between the delete
     * and the insert; featured rows absent from items are deleted outright, not unflagged.
     */
    @Transaction
    suspend fun insertFeatured(items: List<SeriesDto>) {
        clearFeatured()
        insertOrReplace(items)
    }

}
