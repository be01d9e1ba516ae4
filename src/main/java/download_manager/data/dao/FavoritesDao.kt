/*
 * Queries the favorites table per user and per track, with Flow and LiveData variants that Room
 * re-emits when the table changes. The count queries return the full number of matches, because
 * COUNT(*) yields one row and LIMIT 1 does not cap it.
 */
package download_manager.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteData
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto

@Dao
interface FavoritesDao : BaseDao<DbFavoriteDto> {

    /**
     * The inner join with tracks drops favorites whose track row is absent. is_active is tested as
     * an integer truth value, so only rows with a nonzero value appear.
     */
    @Query(
        "SELECT f.id, f.user_id, f.track_id, f.is_active FROM favorites f " +
                "INNER JOIN tracks t on f.track_id=t.trackId " +
                "WHERE f.user_id = :userId AND f.is_active"
    )
    fun observe(userId: String): Flow<List<DbFavoriteData>>

    @Query(
        "SELECT COUNT(*) FROM favorites " +
                "WHERE user_id = :userId AND track_id=:trackId LIMIT 1"
    )
    fun countOfItemsInDb(userId: String, trackId: Long): Int

    @Query(
        "SELECT COUNT(*) FROM favorites " +
                "WHERE is_active AND track_id=:trackId LIMIT 1"
    )
    suspend fun countOfActiveItemsInDb(trackId: Long): Int

    @Query(
        "SELECT COUNT(*) FROM favorites " +
                "WHERE user_id = :userId LIMIT 1"
    )
    fun countOfItemsByUserIdObservable(userId: String): LiveData<Int>

    @Query(
        "SELECT COUNT(*) FROM favorites " +
                "WHERE user_id != :userId LIMIT 1"
    )
    fun countOfItemsDifferentThanUserIdObservable(userId: String): LiveData<Int>

}
