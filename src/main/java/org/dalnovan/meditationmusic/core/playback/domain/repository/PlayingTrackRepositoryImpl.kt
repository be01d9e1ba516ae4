/*
 * Tracks which track is playing. The local data source stores and emits the playing track id, and
 * observe turns each id into the full track entity through the tracks repository. set writes or
 * clears that stored state from the player's current media item and playback state.
 */
package org.dalnovan.meditationmusic.core.playback.domain.repository

import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import org.dalnovan.meditationmusic.core.playback.data.datasource.PlayingTrackLocalDataSource
import org.dalnovan.meditationmusic.core.playback.data.repository.PlayingTrackRepository
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.player.PlayBackState

class PlayingTrackRepositoryImpl @Inject constructor(
    private val localDataSource: PlayingTrackLocalDataSource,
    private val tracksRepository: TracksRepository
) : PlayingTrackRepository, Loggable {


    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observe(): Flow<TrackEntity?> {
        return localDataSource.observePlayingId()
            .distinctUntilChanged()
            .transformLatest {
                log("observe: $it")
                emitAll(tracksRepository.observeById(it))
            }
    }

    override suspend fun set(mediaItem: MmMediaItem?, playbackState: PlayBackState?) {
        // A missing item, a missing state or PlayBackState.None all clear the stored track instead
        // of saving it.
        if (mediaItem != null && playbackState != null && playbackState != PlayBackState.None) {
            localDataSource.set(
                trackId = mediaItem.id,
                seriesId = mediaItem.seriesId,
                playbackState = playbackState
            )
        } else {
            localDataSource.clear()
        }
    }

}
