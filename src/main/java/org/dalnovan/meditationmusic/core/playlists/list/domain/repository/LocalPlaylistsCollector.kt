/*
 * Adapts a downstream collector of domain playlists so it can receive lists of database rows,
 * converting each row through the repository before forwarding the list.
 */
package org.dalnovan.meditationmusic.core.playlists.list.domain.repository

import kotlinx.coroutines.flow.FlowCollector
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.DbPlaylistDto
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity

class LocalPlaylistsCollector(
    private val collector: FlowCollector<List<PlaylistEntity>>,
    private val repository: PlaylistsRepositoryImpl

) : FlowCollector<List<DbPlaylistDto>> {
    override suspend fun emit(value: List<DbPlaylistDto>) {
        collector.emit(
            value.map {
                // Order and size are kept, so an empty list is forwarded as empty.
                repository.getToDomain(it)
            }
        )
    }
}
