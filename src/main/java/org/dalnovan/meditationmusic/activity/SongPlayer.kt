/*
 * Playback contract for whatever owns the player: it exposes the ExoPlayer Player, timer manager,
 * current track and playback state, and starts a track, which may be null.
 */
package org.dalnovan.meditationmusic.activity

import com.google.android.exoplayer2.Player
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.player.PlayBackState
import org.dalnovan.meditationmusic.player.TimerManager

interface SongPlayer {
    fun getTimerManager(): TimerManager
    fun getPlayer(): Player
    fun getCurrentPlayingTrack(): MediaItem?
    fun playBackState(): PlayBackState
    fun playTrack(mediaItem: MediaItem?)
    fun isPlaying(): Boolean
}
