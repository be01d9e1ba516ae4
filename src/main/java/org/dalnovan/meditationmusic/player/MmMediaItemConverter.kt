/*
 * Turns an app MmMediaItem into a Media3 MediaItem for the player. The URI is the downloaded file
 * when useLocal is set and the download is present, and otherwise the remote track URL built by
 * UserData. Title, description, artwork and a MIME type guessed from the audio URL's extension go
 * into the metadata.
 */
package org.dalnovan.meditationmusic.player

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import com.mm.common.Loggable
import dagger.hilt.android.qualifiers.ApplicationContext
import download_manager.DownloadStatus
import javax.inject.Inject
import javax.inject.Singleton
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.model.MmMediaItem

@Singleton
class MmMediaItemConverter @Inject constructor(
  @ApplicationContext private val context: Context,
  private val userData: UserData
) : Loggable {
  private fun getAnyUri(mediaItem: MmMediaItem): Uri {
    log("play: isDownloaded => ${mediaItem.isDownloaded()}")

    return if (mediaItem.isDownloaded()) {
      Uri.fromFile(mediaItem.audioFile(context))
    } else {
      getRemoteUri(mediaItem)
    }
  }

  private fun getMimeType(mediaItem: MmMediaItem): String {
    val extension = MimeTypeMap.getFileExtensionFromUrl(mediaItem.audioUrl)

    // Example: a URL ending in .mp3 maps to audio/mpeg through MimeTypeMap. An extension the map
    // does not know gives an empty string, and a URL with no extension defaults to audio/mpeg.
    val mimeType = if (!extension.isNullOrEmpty()) {
      MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
    } else {
      "audio/mpeg"
    }

    log("extension: $mimeType: $extension")

    return mimeType
  }

  private fun getRemoteUri(mediaItem: MmMediaItem): Uri {
    return Uri.parse(userData.trackUrl(mediaItem.audioUrl))
  }

  /**
   * A DOWNLOADED status is not enough on its own: the file must also exist on disk, or the item
   * streams from the remote URL.
   */
  private fun MmMediaItem.isDownloaded(): Boolean {
    return this.downloadStatus == DownloadStatus.DOWNLOADED && this.audioFile(context)
      .exists()
  }

  /** Builds the player [MediaItem] for this item */
  private fun MmMediaItem.toPlayerMediaItem(useLocal: Boolean): MediaItem {
    // With useLocal false the download state is never checked.
    val uri = if (useLocal) getAnyUri(this) else getRemoteUri(this)

    val requestMetadata = MediaItem.RequestMetadata.Builder()
      .setMediaUri(uri)
      .build()

    // The raw photo URL is also kept as a string extra under photo_url, next to the parsed artwork
    // URI.
    val photoUrlBundle = Bundle()
    photoUrlBundle.putString("photo_url", this.photoUrl)

    return MediaItem
      .Builder()
      .setMediaId(this.id.toString())
      .setRequestMetadata(requestMetadata)
      .setUri(uri)
      .setMediaMetadata(
        MediaMetadata.Builder()
          .setTitle(this.name)
          .setSubtitle(this.description)
          .setArtist(this.description)
          .setDescription(this.description)
          .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
          .setArtworkUri(Uri.parse(this.photoUrl))
          .setExtras(photoUrlBundle)
          .build()
      )
      .setMimeType(getMimeType(this))
      .build()
  }

  fun convertToPlayerMediaItem(item: MmMediaItem, useLocal: Boolean): MediaItem {
    val playerMediaItem = item.toPlayerMediaItem(useLocal)
    playerMediaItem.buildUpon()
      .setUri(playerMediaItem.requestMetadata.mediaUri)
      .setMimeType(MimeTypes.AUDIO_MPEG)
    return playerMediaItem
  }
}
