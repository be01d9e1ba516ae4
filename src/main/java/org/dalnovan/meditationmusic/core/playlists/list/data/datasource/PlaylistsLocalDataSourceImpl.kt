/*
 * Implements local playlist storage by handing each call unchanged to PlaylistsDao. It adds no
 * mapping, caching or threading, so what happens on missing ids or duplicates is up to the DAO.
 */
package org.dalnovan.meditationmusic.core.playlists.list.data.datasource

import androidx.sqlite.db.SupportSQLiteQuery
import com.mm.common.ObjectChange
import download_manager.data.dao.PlaylistsDao
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.DbPlaylistDto

class PlaylistsLocalDataSourceImpl(private val dao: PlaylistsDao) : PlaylistsLocalDataSource {

    override suspend fun insert(item: DbPlaylistDto) {
        dao.insertOrReplace(item)
    }

    override suspend fun updateNameAndIsPrivate(id: String, name: String, isPrivate: Boolean) {
        dao.updateNameAndIsPrivate(id, name, isPrivate)
    }

    override suspend fun updateIsActive(id: String, isActive: Boolean) {
        dao.updateIsActive(id, isActive)
    }

    /**
     * updateUpdatedTime maps to the DAO's updateUpdatedAt, and the Long is passed in whatever
     * units the updatedAt column holds.
     */
    override suspend fun updateUpdatedTime(id: String, time: Long) {
        dao.updateUpdatedAt(id, time)
    }

    override fun observe(query: SupportSQLiteQuery): Flow<List<DbPlaylistDto>> {
        return dao.observe(query)
    }

    override suspend fun upsert(items: List<ObjectChange<DbPlaylistDto>>) {
        dao.upsert(items)
    }
}
