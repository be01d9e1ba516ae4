package org.dalnovan.meditationmusic.model

import download_manager.DownloadStatus
import org.dalnovan.meditationmusic.player.PlayBackState

/**
 * A track in a playlist, as listed from PlaylistItemDatabaseView. docId is the item's document id,
 * id the track's id; order is what reordering changes.
 */
data class PlaylistItem(
    val docId: String,
    val playlistId: String,
    val isActive: Boolean,
    val id: Long,
    val name: String,
    val seriesId: Long,
    val isPremium: Boolean,
    val isFavorite: Boolean,
    val description: String,
    val photo: String,
    val url: String,
    val downloadStatus: DownloadStatus,
    val playBackState: PlayBackState,
    val categoryName: String,
    val versionString: String,
    val section: Int,
    val downloadProgress: Int,
    val trackCategoryColor: String,
    var order: Float,
)
