/*
 * Implements the local store over a Room database by forwarding each call to its favorites DAO;
 * only upsert adds logic, checking each item against the stored rows inside one transaction before
 * choosing an update or an insert.
 */
package org.dalnovan.meditationmusic.core.favorite.data.datasource

import androidx.room.withTransaction
import download_manager.data.MmDatabase
import download_manager.data.dao.FavoritesDao
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteData
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto

internal class FavoriteLocalDataSourceImpl(
    private val db: MmDatabase
) : FavoriteLocalDataSource {

    /**
     * The DAO is fetched from the database on first use and then reused by every method.
     */
    private val dao: FavoritesDao by lazy { db.favoritesDao() }

    override suspend fun isActive(id: Long): Boolean {
        return dao.countOfActiveItemsInDb(id) > 0
    }

    override fun observe(userId: String): Flow<List<DbFavoriteData>> {
        return dao.observe(userId)
    }

    override suspend fun delete(vararg items: DbFavoriteDto) {
        dao.delete(*items)
    }

    // Updates items already stored for the user and inserts the rest, in one transaction
    override suspend fun upsert(vararg items: DbFavoriteDto) {
        db.withTransaction {
            items.forEach { favorite ->
                val isFound = dao.countOfItemsInDb(favorite.userId, favorite.id) > 0
                // The count matches on both user id and item id, so the same id stored under
                // another user still leads to an insert.
                if (isFound) dao.updateOrReplace(favorite) else dao.insertOrReplace(favorite)
            }
        }
    }

    override suspend fun insert(vararg items: DbFavoriteDto) {
        dao.insertOrReplace(*items)
    }

    override suspend fun update(vararg items: DbFavoriteDto) {
        dao.updateOrReplace(*items)
    }
}
