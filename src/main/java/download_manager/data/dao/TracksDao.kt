/*
 * Gives plain Track access to the tracks table for lookups, existence checks, a list-ordered flow
 * and a full wipe.
 */
package download_manager.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.model.DbPageKeyTrackData
import org.dalnovan.meditationmusic.model.Track

@Dao
interface TracksDao: BaseDao<Track> {

    @Query("SELECT * FROM tracks")
    suspend fun all(): List<Track>

    @Query("SELECT * from tracks where id = :id")
    suspend fun findById(id: Long): Track?


    @Query("SELECT COUNT(*) FROM tracks where id = :trackId")
    suspend fun countOfTracksById(trackId: Long): Int

    /**
     * Goes through the count query, so a missing track gives false rather than null.
     */
    suspend fun hasItem(trackId: Long) = countOfTracksById(trackId) > 0

    @Query("""
            SELECT ls.pageKey as pageKey, t.* FROM tracks AS t INNER JOIN list_tracks as ls 
            ON ls.trackId = t.id AND ls.listId = :listId ORDER BY ls.position ASC
            """ )
    fun tracksByListIdObservable(listId: String): Flow<List<DbPageKeyTrackData>>

    /**
     * Deletes every track row; list_tracks rows are not touched by this statement.
     */
    @Transaction
    @Query("DELETE FROM tracks")
    suspend fun clear()
}
