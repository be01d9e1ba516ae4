/*
 * Implements the playing-track data source by passing each call straight to PlayingTrackDao and
 * only changes the values of the observed id.
 */
package org.dalnovan.meditationmusic.core.playback.data.datasource

import com.mm.common.Loggable
import download_manager.data.dao.PlayingTrackDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.dalnovan.meditationmusic.player.PlayBackState

class PlayingTrackLocalDataSourceImpl(
    private val dao: PlayingTrackDao,
) : PlayingTrackLocalDataSource, Loggable {

    override suspend fun set(trackId: Long, seriesId: Long, playbackState: PlayBackState) {
        dao.setPlayingTrackInfo(trackId, seriesId, playbackState)
    }

    /**
     * Each null id from the DAO becomes -1L, so subscribers always receive a non-null Long.
     */
    override fun observePlayingId(): Flow<Long> {
        // -1 stands for "nothing is playing"
        return dao.observePlayingTrackId().map { it ?: -1L }
    }

    override suspend fun clear() {
        dao.clear()
    }
}
