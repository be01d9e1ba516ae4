/*
 * Declares local storage for the playing track: writing it with its series and playback state,
 * observing its id, and clearing it.
 */
package org.dalnovan.meditationmusic.core.playback.data.datasource

import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.player.PlayBackState

interface PlayingTrackLocalDataSource {

    suspend fun set(trackId: Long, seriesId: Long, playbackState: PlayBackState)
    fun observePlayingId(): Flow<Long>
    suspend fun clear()
}
