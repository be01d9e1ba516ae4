package org.dalnovan.meditationmusic.model

import android.content.Context
import download_manager.DownloadType
import java.io.File
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

/**
 * Creates image_downloads under the app files directory if it is missing; mkdir does not create
 * missing parents.
 */
private fun TrackEntity.imageFile(context: Context): File {
    val imageDir = File(context.filesDir.absolutePath, "image_downloads/").apply {
        if (!isDirectory) mkdir()
    }
    return mediaItemFile(imageDir, "png")
}

fun TrackEntity?.imageSource(context: Context): Any? {
    val imageFile = this?.imageFile(context)
    // Returns the File when it exists, or else the photo value; a null receiver gives an empty
    // string.
    return if (imageFile?.exists() == true) imageFile else this?.photo ?: ""
}

fun MmMediaItem.toDownload(type: DownloadType, size: Long, progress: Int): DbDownloadDto {
    // The url is the audio link only for TRACK downloads; every other type takes the photo link.
    return DbDownloadDto(
        id = id,
        name = name,
        downloadStatus = downloadStatus,
        type = type,
        url = if (type == DownloadType.TRACK) audioUrl else photoUrl,
        size = size,
        progress = progress,
        timestamp = System.currentTimeMillis()
    )
}

fun MmMediaItem.toTrackDownload(): DbDownloadDto {
    return toDownload(DownloadType.TRACK, 0, 0)
}

// Prefers a file named after the track, falling back to one named after its id.
private fun TrackEntity.mediaItemFile(baseDir: File, suffix: String): File {
    val file: File = File(baseDir, "${this.name}.$suffix")
    return if (file.isFile) file else File(baseDir, "${this.id}.$suffix")
}
