/*
 * Exposes a flow of remote playlist batches as a flow of sync results; each collect call collects
 * the source through a new RemotePlaylistsCollector, so local writes happen only while something
 * collects.
 */
package org.dalnovan.meditationmusic.core.playlists.list.domain.repository

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.NetworkPlaylistDto

class RemotePlaylistsFlow(
    private val flow: Flow<Either<Throwable, List<NetworkPlaylistDto>>>,
    private val repository: PlaylistsRepositoryImpl
) : Flow<Either<Throwable, Unit>>{
    override suspend fun collect(collector: FlowCollector<Either<Throwable, Unit>>) {
        flow.collect(
            RemotePlaylistsCollector(
                collector,
                repository
            )
        )
    }
}
