/*
 * Describes a track-like media item with its identity, series link and flags, its photo, audio and
 * video URLs, and mutable favorite, playback, description and download state.
 */
package org.dalnovan.meditationmusic.model

import download_manager.DownloadStatus
import org.dalnovan.meditationmusic.player.PlayBackState

interface MmMediaItem : LocalItem {
    override val id: Long
    val seriesId: Long
    var isFavorite: Boolean
    val isHero: Boolean
    val isPremium: Boolean
    val videoThumbUrl: String
    override val name: String
    var playBackState: PlayBackState
    val photoUrl: String
    val audioUrl: String
    val videoUrl: String
    var description: String
    override var downloadStatus: DownloadStatus
}
