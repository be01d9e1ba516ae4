/*
 * Declares the local store for favorite tracks: a check by id, a per-user stream of stored
 * favorites, and batch writes that each take any number of items.
 */
package org.dalnovan.meditationmusic.core.favorite.data.datasource

import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteData
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto

interface FavoriteLocalDataSource {

    suspend fun isActive(id: Long): Boolean

    fun observe(userId: String): Flow<List<DbFavoriteData>>

    suspend fun delete(vararg items: DbFavoriteDto)
    suspend fun upsert(vararg items: DbFavoriteDto)
    suspend fun insert(vararg items: DbFavoriteDto)
    suspend fun update(vararg items: DbFavoriteDto)
}
