/*
 * Room access to playlist items, each identified by a playlist id and a track id. Two observe
 * queries join items to their tracks and optional categories in ascending item order, mapped to
 * different result types. upsert applies a list of ObjectChange records: it deletes removed pairs,
 * updates or inserts the rest after a count check, and logs each step through Loggable.
 * updateOrder rewrites order values one item at a time.
 */
package download_manager.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.mm.common.ChangeType
import com.mm.common.Loggable
import com.mm.common.ObjectChange

import kotlinx.coroutines.flow.Flow

import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemData
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto
import org.dalnovan.meditationmusic.model.PlaylistItem
import org.dalnovan.meditationmusic.model.PlaylistItemDatabaseView

@Dao
abstract class PlaylistItemsDao : BaseDao<DbPlaylistItemDto>, Loggable {

    /**
     * The inner join drops items whose track row is absent, and the left join keeps items whose
     * track has no category.
     */
    @Transaction
    @Query(
        "select items.*, track.*, category.* " +
                "from playlist_item as items " +
                "inner join track on items.track_id = track.id " +
                "left join category on track.category_id = category.id " +
                "where items.playlist_id = :playlistId " +
                "order by items.`order` asc"
    )
    abstract fun observeByPlaylistId2(playlistId: String): Flow<List<DbPlaylistItemData>>

    @Transaction
    @Query(
        "select items.*, track.*, category.* " +
                "from playlist_item as items " +
                "inner join track on items.track_id = track.id " +
                "left join category on track.category_id = category.id " +
                "where items.playlist_id = :playlistId " +
                "order by items.`order` asc"
    )
    abstract fun observeByPlaylistId(playlistId: String): Flow<List<PlaylistItemDatabaseView>>

    @Query("select count(*) from playlist_item where playlist_id = :playlistId and track_id = :trackId")
    abstract fun countByPlaylistIdAndTrackId(playlistId: String, trackId: Long): Int

    @Query("delete from playlist_item where playlist_id = :playlistId and track_id = :trackId")
    abstract fun deleteByPlaylistIdAndTrackId(playlistId: String, trackId: Long)

    /**
     * Changes are applied in list order. Any type other than ChangeType.Removed counts as an add
     * or an update; for example, a pair whose count is already 1 goes to updateOrReplace, and a
     * pair with count 0 goes to insertOrReplace.
     */
    open suspend fun upsert(items: List<ObjectChange<DbPlaylistItemDto>>) {
        items.forEach {
            when (it.type) {
                ChangeType.Removed -> {
                    deleteByPlaylistIdAndTrackId(it.item.playlistId, it.item.trackId)
                    log("upsert: deleted ${it.item.trackId}")
                }
                else -> {
                    val count = countByPlaylistIdAndTrackId(it.item.playlistId, it.item.trackId)
                    if (count > 0) {
                        updateOrReplace(it.item)
                        log("upsert: updated ${it.item.trackId}")
                    } else {
                        insertOrReplace(it.item)
                        log("upsert: inserted ${it.item.trackId}")
                    }
                }
            }
        }
    }

    @Query("update playlist_item set `order` = :order where playlist_id = :playlistId and track_id = :itemId")
    abstract fun updateOrderById(playlistId: String, itemId: String, order: Float)

    /**
     * Each item runs its own update statement; an item whose playlist and id match no row changes
     * nothing.
     */
    open fun updateOrder(items: List<PlaylistItem>) {
        items.forEach {
            updateOrderById(it.playlistId, it.docId, it.order)
        }
    }
}
