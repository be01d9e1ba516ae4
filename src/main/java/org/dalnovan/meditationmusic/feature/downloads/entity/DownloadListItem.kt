package org.dalnovan.meditationmusic.feature.downloads.entity

import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

/**
 * One row of the downloads list: a track with its precomputed lock flag, size and status text,
 * deletable flag and progress.
 */
data class DownloadListItem(
    val track: TrackEntity,
    val isLocked: Boolean,
    val displaySize: String,
    val displayDownloadStatus: String,
    val isDeletable: Boolean,
    val downloadProgress: Int
)
