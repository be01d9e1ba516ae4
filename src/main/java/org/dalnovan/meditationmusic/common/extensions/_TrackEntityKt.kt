/*
 * Finds a track's downloaded mp3 in the app's private track_downloads folder and formats that
 * file's size for display.
 */
package org.dalnovan.meditationmusic.common.extensions

import android.content.Context
import java.io.File
import org.dalnovan.meditationmusic.common.readableFileSize
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

fun TrackEntity.audioFile(context: Context): File {
    val path = File(context.filesDir.absolutePath, "track_downloads/")
    // mkdir creates only this one folder level; filesDir itself is provided by Android.
    if (!path.isDirectory) path.mkdir()
    return mediaItemFile(path, "mp3")
}

fun TrackEntity.displayAudioFileSize(context: Context) =
    readableFileSize(audioFile(context).length())

private fun TrackEntity.mediaItemFile(baseDir: File, suffix: String): File {
    val namedFile = File(baseDir, "$name.$suffix")
    // A file named after the track name wins; otherwise the id-based path is returned even if no
    // file exists there.
    return if (namedFile.isFile) namedFile else File(baseDir, "$id.$suffix")
}
