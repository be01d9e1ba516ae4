/*
 * Stores playlists through Room and applies batches of change records to them. upsert walks the
 * changes: a removal deletes the row matching both owner and id, and any other change counts that
 * row to choose between an update and an insert through the base DAO. The one-column update
 * methods change a row by id, and observe runs caller-built queries that re-emit when the
 * playlists table is written.
 */
package download_manager.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.mm.common.ChangeType
import com.mm.common.Loggable
import com.mm.common.ObjectChange
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.DbPlaylistDto

@Dao
abstract class PlaylistsDao: BaseDao<DbPlaylistDto>, Loggable {

    @RawQuery(observedEntities = [DbPlaylistDto::class])
    abstract fun observe(query: SupportSQLiteQuery): Flow<List<DbPlaylistDto>>

    @Query("SELECT COUNT(*) FROM playlists where ownerUserId = :userId and id = :id")
    abstract fun countByUserIdAndId(userId: String, id: String): Int

    @Query("DELETE FROM playlists where ownerUserId = :userId and id = :id")
    abstract fun deleteByUserIdAndId(userId: String, id: String)

    /**
     * Matches on id alone, unlike the count and delete queries, which also require ownerUserId.
     */
    @Query("UPDATE playlists SET isActive = :isActive where id = :id")
    abstract suspend fun updateIsActive(id: String, isActive: Boolean)

    @Query("UPDATE playlists SET updatedAt = :updatedTime where id = :id")
    abstract suspend fun updateUpdatedAt(id: String, updatedTime: Long)

    @Query("UPDATE playlists SET name = :name, isPrivate = :isPrivate where id = :id")
    abstract suspend fun updateNameAndIsPrivate(id: String, name: String, isPrivate: Boolean)

    /**
     * Each change runs as its own statements in list order, so a later change for the same owner
     * and id sees the effect of an earlier one.
     */
    open suspend fun upsert(items: List<ObjectChange<DbPlaylistDto>>) {
        items.forEach { changes ->
            when (changes.type) {
                ChangeType.Removed -> {
                    deleteByUserIdAndId(changes.item.ownerUserId, changes.item.id)
                    log("upsert: deleted ${changes.item.name}")
                }
                else -> {
                    // Existing rows are updated, new ones inserted
                    if (countByUserIdAndId(changes.item.ownerUserId, changes.item.id) > 0) {
                        updateOrReplace(changes.item)
                        log("upsert: updated ${changes.item.name}... ${changes.item.updatedAt}")
                    } else {
                        insertOrReplace(changes.item)
                        log("upsert: inserted ${changes.item.name}")
                    }
                }
            }
        }
    }
}
