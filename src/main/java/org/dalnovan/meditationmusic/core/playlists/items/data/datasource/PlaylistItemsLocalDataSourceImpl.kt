/*
 * Implements local playlist-item storage by passing both calls straight to the DAO, with no
 * mapping or filtering of its own.
 */
package org.dalnovan.meditationmusic.core.playlists.items.data.datasource

import com.mm.common.ObjectChange
import download_manager.data.dao.PlaylistItemsDao
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemData
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto

class PlaylistItemsLocalDataSourceImpl(private val dao: PlaylistItemsDao) :
    PlaylistItemsLocalDataSource {

    override suspend fun upsert(items: List<ObjectChange<DbPlaylistItemDto>>) {
        dao.upsert(items)
    }

    override fun observe(playlistId: String): Flow<List<DbPlaylistItemData>> {
        // Which rows are returned, and in what order, is decided entirely by the DAO query.
        return dao.observeByPlaylistId2(playlistId)
    }

}
