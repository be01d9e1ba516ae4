/*
 * Holds one track's catalog fields alongside favorite flag, playback state and download status and
 * progress; it implements PagedItem through its id property.
 */
package org.dalnovan.meditationmusic.core.track.domain.entity

import android.os.Parcelable
import download_manager.DownloadStatus
import kotlinx.parcelize.Parcelize
import org.dalnovan.meditationmusic.paging.PagedItem
import org.dalnovan.meditationmusic.player.PlayBackState

@Parcelize
data class TrackEntity(
    override val id: Long,
    val seriesId: Long,
    val documentId: String,
    val section: Int,
    val name: String,
    val seriesName: String,
    val photo: String,
    val url: String,
    val description: String,
    val versionString: String,
    val subCategoryName: String,
    val categoryColor: String,
    val categoryName: String,
    val status: String,
    val isPremium: Boolean,
    val updatedAt: Long,
    val isFavorite: Boolean,
    val playBackState: PlayBackState,
    val videoPortraitUrl: String,
    val videoFirstFramePortraitUrl: String,
    val videoSquareUrl: String,
    val videoFirstFrameSquareUrl: String,
    val downloadStatus: DownloadStatus,
    val downloadProgress: Int,
    val isAppExclusive: Boolean,
    val isHero: Boolean,
) : Parcelable, PagedItem
