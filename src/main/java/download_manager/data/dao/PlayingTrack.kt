/*
 * Pairs a track and series id with the player's playback state.
 */
package download_manager.data.dao

import org.dalnovan.meditationmusic.player.PlayBackState

data class PlayingTrack(
    val trackId: Long,
    val seriesId: Long,
    val playBackState: PlayBackState
)
