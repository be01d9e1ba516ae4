/*
 * One track as a paged list item, joining catalog fields with optional download and playback state
 * and a download progress value that defaults to 0.
 */
package org.dalnovan.meditationmusic.model

import download_manager.DownloadStatus
import org.dalnovan.meditationmusic.paging.PagedItem
import org.dalnovan.meditationmusic.player.PlayBackState

/**
 * Being a data class, a change to any field makes an unequal copy.
 */
data class TrackDatabaseView(
    override val id: Long,
    val name: String,
    val seriesId: Long,
    val isPremium: Boolean = false,
    val isFavorite: Boolean = false,
    val description: String,
    val photo: String,
    val url: String,
    val statusOfDownload: DownloadStatus? = null,
    val stateOfPlayBack: PlayBackState? = null,
    val categoryName: String,
    val versionString: String,
    val section: Int = 0,
    val downloadProgress: Int = 0,
    val trackCategoryColor: String,
) : PagedItem
