/*
 * Row model for the playing-track table: a track id, its series id and an optional playback state.
 */
package org.dalnovan.meditationmusic.core.playback.data.dto

import org.dalnovan.meditationmusic.player.PlayBackState

data class DbPlayingTrackDto(
    val trackId: Long,
    val seriesId: Long,
    val playBackState: PlayBackState?,
) {
    /**
     * Table and column names are constants so that queries can refer to them.
     */
    companion object {
        const val TABLE_NAME = "playing_track"
        const val COLUMN_PLAYBACK_STATE = "playback_state"
    }
}
