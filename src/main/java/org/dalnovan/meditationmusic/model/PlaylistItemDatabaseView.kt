/*
 * Holds one playlist entry as a flat record whose track fields may be null; the toPlaylistItem
 * extension turns it into a PlaylistItem with defaults.
 */
package org.dalnovan.meditationmusic.model

import download_manager.DownloadStatus
import org.dalnovan.meditationmusic.player.PlayBackState

/**
 * Only docId, playlistId, trackId and isActive are required; order alone has a default (null), so
 * callers may leave it out.
 */
data class PlaylistItemDatabaseView(
    val docId: String,
    val playlistId: String,
    val trackId: Long,
    val name: String?,
    val seriesId: Long?,
    val isPremium: Boolean?,
    val isFavorite: Boolean?,
    val description: String?,
    val photo: String?,
    val url: String?,
    val statusOfDownload: DownloadStatus?,
    val stateOfPlayBack: PlayBackState?,
    val categoryName: String?,
    val versionString: String?,
    val section: Int?,
    val downloadProgress: Int?,
    val trackCategoryColor: String?,
    val order: Float? = null,
    val isActive: Boolean,
    )
