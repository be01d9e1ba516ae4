/*
 * Reads tracks from Room as one-off lookups or as flows that re-emit when the tables change.
 * Queries returning DbTrackData or DbPageKeyTrackData run inside a transaction, so each result is
 * read from one consistent database state. List results are ordered by title, or by list position
 * when joined with list_tracks, which also supplies each row's page key.
 */
package download_manager.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackData
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto
import org.dalnovan.meditationmusic.model.DbPageKeyTrackData

@Dao
interface TrackDao: BaseDao<DbTrackDto> {

    @Transaction
    @Query("""
        SELECT t.*
        FROM tracks AS t
        WHERE t.id = :id
    """)
    fun observeById(id: Long): Flow<DbTrackData?>

    @Transaction
    @Query("""
        SELECT ls.pageKey as pageKey,
               t.*
        FROM tracks AS t
        INNER JOIN list_tracks AS ls ON ls.trackId = t.id AND ls.listId = :listId 
        ORDER BY ls.position ASC
    """)
    fun observeByListId(listId: String): Flow<List<DbPageKeyTrackData>>

    @Transaction
    @Query("""
        SELECT t.*
        FROM tracks AS t
        WHERE t.seriesId = :id
        ORDER BY t.title ASC
    """)
    fun observeAllBySeriesId(id: Long): Flow<List<DbTrackData>>


    @Transaction
    @Query("SELECT * FROM tracks WHERE id IN(:ids) ORDER BY title ASC")
    fun observeByIds(vararg ids: Long): Flow<List<DbTrackData>>

    //Basic queries
    @Transaction
    @Query("SELECT * FROM tracks WHERE id = :id")
    fun findById(id: Long): DbTrackData?

    @Transaction
    @Query("SELECT * FROM tracks WHERE seriesId = :id")
    fun findBySeriesId(id: Long): List<DbTrackData>

    /**
     * Counts the tracks with this id (0 or 1). The overload with no argument counts every track.
     */
    @Query("SELECT COUNT(*) from tracks WHERE id = :id")
    suspend fun count(id: Long): Int

    @Query("SELECT COUNT(*) from tracks")
    fun count(): Int

    /**
     * SQLite yields 1 when the table has no rows, which Room maps to true.
     */
    @Query("SELECT NOT EXISTS(SELECT * FROM tracks)")
    fun isEmpty(): Boolean

}
