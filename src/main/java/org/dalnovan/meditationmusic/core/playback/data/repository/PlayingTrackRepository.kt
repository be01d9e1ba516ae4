/*
 * Declares the playing-track repository, which stores a media item with its playback state and
 * exposes the current track as a flow.
 */
package org.dalnovan.meditationmusic.core.playback.data.repository

import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.player.PlayBackState

interface PlayingTrackRepository {
    suspend fun   set(mediaItem: MmMediaItem?, playbackState: PlayBackState?)
    fun           observe(): Flow<TrackEntity?>
}
