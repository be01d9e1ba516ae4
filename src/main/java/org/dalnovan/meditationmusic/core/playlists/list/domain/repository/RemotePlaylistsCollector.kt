/*
 * Turns each remote emission into a local database sync: errors are forwarded as Left, while a
 * successful batch of network playlists is written locally before Right(Unit) is emitted.
 */
package org.dalnovan.meditationmusic.core.playlists.list.domain.repository

import arrow.core.Either
import com.mm.common.ObjectChange
import com.mm.network.toObjectChangeType
import kotlinx.coroutines.flow.FlowCollector
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.NetworkPlaylistDto

class RemotePlaylistsCollector (

    private val collector: FlowCollector<Either<Throwable, Unit>>,
    private val repository: PlaylistsRepositoryImpl

) : FlowCollector<Either<Throwable, List<NetworkPlaylistDto>>> {
    override suspend fun emit(value: Either<Throwable, List<NetworkPlaylistDto>>) {
        when(value){
            is Either.Left -> {
                collector.emit(Either.Left(value.value))
            }
            is Either.Right -> {
                val playlists = value.value

                // Each record is converted with getToDb and paired with its change type, so the
                // whole batch goes through one upsert call; an empty batch still leads to a Right
                // emission.
                repository.localDataSource.upsert(
                    playlists.map {
                        ObjectChange(
                            repository.getToDb(it),
                            it.changeType.toObjectChangeType
                        )
                    }
                )

                collector.emit(Either.Right(Unit))
            }
        }
    }
}
