/*
 * Room access to the listening_history table, scoped by user id and keyed within a user by track
 * id. Reads go through observe, which puts the newest start first, or through find. Writes go
 * through upsert, which checks countOfItemsById and then picks update or insert, and through
 * updateIsActive and delete. The is_active_session flag is read by counting per track or across
 * all of a user's rows.
 */
package download_manager.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import org.dalnovan.meditationmusic.core.history.data.dto.DbListeningHistoryData
import org.dalnovan.meditationmusic.core.history.data.dto.DbListeningHistoryItemDto

@Dao
interface HistoryDao : BaseDao<DbListeningHistoryItemDto> {

    @Transaction
    @Query("select * from listening_history where user_id = :userId order by started_at desc")
    fun observe(userId: String): Flow<List<DbListeningHistoryData>>

    @Query("select * from listening_history where user_id = :userId and track_id = :trackId limit 1")
    suspend fun find(userId: String, trackId: Long): DbListeningHistoryItemDto?

    @Query("select count(*) from listening_history where user_id = :userId and track_id = :trackId and is_active_session = 1")
    fun countOfActive(userId: String, trackId: Long): Int

    /**
     * True once at least one row for this user and track has is_active_session = 1, so duplicate
     * rows still give a single true.
     */
    fun isActive(userId: String, trackId: Long): Boolean =  countOfActive(userId, trackId) > 0

    @Query("delete from listening_history where user_id = :userId and track_id = :trackId")
    fun delete(userId: String, trackId: Long)

    @Query("select count(*) from listening_history where user_id = :userId and is_active_session = 1")
    fun countOfAllActive(userId: String): Long

    @Query("update listening_history set is_active_session = :isActive where user_id = :userId and track_id = :trackId")
    fun updateIsActive(userId: String, trackId: Long, isActive: Boolean)

    suspend fun upsert(vararg items: DbListeningHistoryItemDto) {
        // Each dto is looked up by its userId and id against user_id and track_id: a pair already
        // stored goes to updateOrReplace, any other goes to insertOrReplace, one item after
        // another in argument order.
        items.forEach { dto -> if (isItemInDb(dto.userId, dto.id)) updateOrReplace(dto) else insertOrReplace(dto) }
    }

    fun isItemInDb(userId: String, id: Long) = countOfItemsById(userId, id) >= 1

    @Query("select count(*) from listening_history where user_id = :userId and track_id = :id")
    fun countOfItemsById(userId: String, id: Long): Int
}
