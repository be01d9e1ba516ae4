/*
 * Converts a PlaylistItemDatabaseView into a PlaylistItem by swapping each null field for a fixed
 * default; JvmName fixes the class name Java callers see.
 */
@file:JvmName("PlaylistItemDatabaseViewKt")

package org.dalnovan.meditationmusic.model

import download_manager.DownloadStatus
import org.dalnovan.meditationmusic.player.PlayBackState

/**
 * Arguments are positional, so they must follow PlaylistItem's constructor order; isActive goes
 * third here. For example, a null seriesId becomes 0 and a null order becomes 0f.
 */
val PlaylistItemDatabaseView.toPlaylistItem: PlaylistItem
    get() = PlaylistItem(
        docId, playlistId,
        isActive,
        trackId,
        name ?: "",
        seriesId ?: 0,
        isPremium ?: false,
        isFavorite ?: false,
        description ?: "",
        photo ?: "",
        url ?: "",
        statusOfDownload ?: DownloadStatus.NOT_DOWNLOADED,
        stateOfPlayBack ?: PlayBackState.None, categoryName ?: "",
        versionString ?: "",
        section ?: 0, downloadProgress ?: 0,
        trackCategoryColor ?: "",
        order ?: 0f
    )
