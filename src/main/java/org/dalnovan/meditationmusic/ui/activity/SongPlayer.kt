/*
 * Exposes the player, its playing flag and current track, playback state, and a way to play a
 * track.
 */
package org.dalnovan.meditationmusic.ui.activity

import androidx.media3.common.Player
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.player.PlayBackState

interface SongPlayer {
    val isPlaying: Boolean
    val player: Player?
    val currentPlayingTrack: MmMediaItem?
    fun playTrack(mediaItem: MmMediaItem?)
    fun playBackState(): PlayBackState
}
