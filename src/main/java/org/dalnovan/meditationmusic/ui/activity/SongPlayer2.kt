/*
 * Contract for playing an item or the current track, and for stopping playback.
 */
package org.dalnovan.meditationmusic.ui.activity

import org.dalnovan.meditationmusic.model.MmMediaItem

interface SongPlayer2 {
    fun playTrack2(): Boolean

    fun playTrack2(song: MmMediaItem?)

    fun stopPlayTrack2()
}
