/*
 * Local storage for playlist items: it writes a batch of item changes and streams one playlist's
 * items together with their track-related data.
 */
package org.dalnovan.meditationmusic.core.playlists.items.data.datasource

import com.mm.common.ObjectChange
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemData
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto

interface PlaylistItemsLocalDataSource {

    suspend fun upsert(items: List<ObjectChange<DbPlaylistItemDto>>)

    fun observe(playlistId: String): Flow<List<DbPlaylistItemData>>

}
