/*
 * Exposes a flow of database playlist rows as a flow of domain playlists; nothing runs until it is
 * collected, and each collect call subscribes to the source anew through a fresh
 * LocalPlaylistsCollector.
 */
package org.dalnovan.meditationmusic.core.playlists.list.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.DbPlaylistDto
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity

class LocalPlaylistsFlow(
    private val flow: Flow<List<DbPlaylistDto>>,
    private val repository: PlaylistsRepositoryImpl
)  : Flow<List<PlaylistEntity>> {
    override suspend fun collect(collector: FlowCollector<List<PlaylistEntity>>) {
        flow.collect(
            LocalPlaylistsCollector(
                collector = collector,
                repository = repository
            )
        )
    }
}
