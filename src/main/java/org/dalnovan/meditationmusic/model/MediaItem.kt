package org.dalnovan.meditationmusic.model

import android.content.Context
import download_manager.DownloadStatus
import download_manager.DownloadType
import org.dalnovan.meditationmusic.model.download.dto.DbDownloadDTO
import org.dalnovan.meditationmusic.player.PlayBackState

/** A playable, downloadable media item. */
interface MediaItem : LocalItem, Cloneable {
    /**
     * Makes clone public so any item can be copied through this interface. Cloneable keeps the JVM
     * copy from throwing CloneNotSupportedException. The copy is shallow.
     */
    public override fun clone(): Any = super.clone()
    override val id: Long
    override val name: String
    val photo: String
    val url: String
    val seriesId: Long
    val isPremium: Boolean
    /**
     * These are var so download status, favourite flag, playback state and description can change
     * on the same instance without rebuilding it.
     */
    override var downloadStatus: DownloadStatus
    var isFavorite: Boolean
    var playBackState: PlayBackState
    var description: String
}

/** Returns an image source based on whether we have a local downloaded file or a download URL. */
fun MediaItem?.imageSource(context: Context) = this?.imageFile(context)?.let { file ->
    if (file.exists()) file else null
} ?: this?.photo ?: ""

/** Convenience function for transforming a [MediaItem] into an [DbDownloadDTO] */
fun MediaItem.toDownload(type: DownloadType, size: Long, progress: Int) =
        DbDownloadDTO(
            id = id,
            name = name,
            downloadStatus = downloadStatus,
            type = type,
            url = if (type == DownloadType.TRACK) url else photo,
            size = size,
            progress = progress,
            timestamp = System.currentTimeMillis()
        )

/** Convenience function for transforming a [MediaItem] into a [DbDownloadDTO] for images */
fun MediaItem.toImageDownload() = toDownload(DownloadType.IMAGE, 0, 0)

/** Convenience function for transforming a [MediaItem] into a [DbDownloadDTO] for images */
fun MediaItem.toImageDownload(size:Long, progress: Int) = toDownload(DownloadType.IMAGE, size, progress)

/** Convenience function for transforming a [MediaItem] into a [DbDownloadDTO] for tracks */
fun MediaItem.toTrackDownload() = toDownload(DownloadType.TRACK, 0, 0)

/** Convenience function for transforming a [MediaItem] into a [DbDownloadDTO] for tracks */
fun MediaItem.toTrackDownload(size:Long, progress: Int) = toDownload(DownloadType.TRACK, size, progress)
