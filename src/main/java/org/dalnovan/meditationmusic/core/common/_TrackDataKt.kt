/*
 * Converts a TrackData bundle into a TrackEntity. Each field is read from the track, favorite,
 * playback, download or hero record. A fixed default replaces any record or value that is missing.
 */
@file:JvmName("_TrackDataKt")

package org.dalnovan.meditationmusic.core.common

import download_manager.DownloadStatus
import download_manager.DownloadType
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.player.PlayBackState

val TrackData.toDomain: TrackEntity
    get() {

        // Only the first download whose type is TRACK supplies the status and progress; downloads
        // of other types are ignored.
        val download = downloadsDto.find { it.type == DownloadType.TRACK }

        // With no track record, the entity gets id 0, empty strings, section 0, isPremium true and
        // updatedAt set to the current time.
        return TrackEntity(
            id = trackDto?.id ?: 0L,
            seriesId = trackDto?.seriesId ?: 0L,
            documentId = trackDto?.documentId ?: "",
            section = trackDto?.section ?: 0,
            name = trackDto?.name ?: "",
            seriesName = trackDto?.seriesName ?: "",
            photo = trackDto?.photo ?: "",
            url = trackDto?.url ?: "",
            description = trackDto?.description ?: "",
            versionString = trackDto?.versionString ?: "",
            subCategoryName = trackDto?.subCategoryName ?: "",
            categoryColor = trackDto?.categoryColor ?: "",
            categoryName = trackDto?.categoryName ?: "",
            status = trackDto?.status ?: "",
            isPremium = trackDto?.isPremium ?: true,
            isFavorite = favoriteDto?.isActive ?: false,
            updatedAt = trackDto?.updatedAt ?: System.currentTimeMillis(),
            playBackState = playingStateDto?.playBackState ?: PlayBackState.None,
            videoPortraitUrl = trackDto?.videoPortraitUrl ?: "",
            videoFirstFramePortraitUrl = trackDto?.videoFirstFramePortraitUrl ?: "",
            downloadStatus = download?.downloadStatus ?: DownloadStatus.NOT_DOWNLOADED,
            downloadProgress = download?.progress ?: 0,
            videoSquareUrl = trackDto?.videoSquareUrl ?: "",
            videoFirstFrameSquareUrl = trackDto?.videoFirstFrameSquareUrl ?: "",
            isAppExclusive = trackDto?.isAppExclusive ?: false,
            isHero = if (heroDto == null) {
                false
            } else {
                // A hero record marks the track as hero only when its trackId equals the track's
                // id.
                heroDto?.trackId == trackDto?.id
            }
        )
    }
