/*
 * Gives downloaded items paths to their mp3 and png files in app-private folders; both path
 * helpers create their folder when missing, then share one name-or-id lookup.
 */
package org.dalnovan.meditationmusic.model

import android.content.Context
import android.os.Parcelable
import download_manager.DownloadStatus
import java.io.File

interface LocalItem: Parcelable {
    val id: Long
    val name: String

    var downloadStatus: DownloadStatus

    fun audioFile(context: Context) =
        File(context.filesDir.absolutePath, "track_downloads/").also { dir ->
            if (!dir.isDirectory) dir.mkdir()
        }.mediaItemFile("mp3")

    fun imageFile(context: Context) =
        File(context.filesDir.absolutePath, "image_downloads/").also { dir ->
            if (!dir.isDirectory) dir.mkdir()
        }.mediaItemFile("png")

    // Prefers a file named after the item, otherwise falls back to one named after its id
    private fun File.mediaItemFile(extension: String) =
        run {
            // A bare name here would mean the folder's File name, hence this@LocalItem; name Rain
            // with id 7 gives Rain.mp3 if present, else 7.mp3 whether or not it exists.
            File(this, "${this@LocalItem.name}.$extension")
                .takeIf(File::isFile) ?: File(this, "${id}.$extension")
        }

    fun audioFileSize(context: Context): Long =
        audioFile(context).length()
}
