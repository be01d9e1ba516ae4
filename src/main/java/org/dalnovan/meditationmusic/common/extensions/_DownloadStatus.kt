/*
 * Maps each download status to an icon and a label resource, with function forms for callers that
 * prefer calls over properties.
 */
package org.dalnovan.meditationmusic.common.extensions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import download_manager.DownloadStatus
import download_manager.DownloadStatus.DOWNLOADED
import download_manager.DownloadStatus.IN_PROGRESS
import download_manager.DownloadStatus.IN_QUEUE
import download_manager.DownloadStatus.NOT_DOWNLOADED
import download_manager.DownloadStatus.PAUSED
import download_manager.DownloadStatus.VERIFYING
import org.dalnovan.meditationmusic.R

/**
 * The when has no else branch, so every status must be listed, and a new status stops compiling
 * until it is mapped here and below.
 */
val DownloadStatus.image: Int @DrawableRes get() = when (this) {
    IN_PROGRESS -> R.drawable._stop
    VERIFYING -> R.drawable._verifying
    // Not downloaded and paused share the download icon but keep separate labels.
    NOT_DOWNLOADED, PAUSED -> R.drawable._download_50
    DOWNLOADED -> R.drawable._downloaded2_50
    IN_QUEUE -> R.drawable._que2
}

val DownloadStatus.readableNameStringResource: Int @StringRes get() = when (this) {
    IN_PROGRESS -> R.string._downloading
    VERIFYING -> R.string.verifying
    NOT_DOWNLOADED -> R.string.not_downloaded
    PAUSED -> R.string.paused
    DOWNLOADED -> R.string.downloaded
    IN_QUEUE -> R.string.in_queue
}

/**
 * Function forms of [image] and [readableNameStringResource], for callers that call them.
 */
@JvmName("imageOf")
@DrawableRes
fun DownloadStatus.getImage(): Int = image

/**
 * The image getter and both getImage functions would all compile to getImage(DownloadStatus) on
 * the JVM, so the JvmName values keep those signatures apart.
 */
@JvmName("imageFor")
@DrawableRes
fun getImage(status: DownloadStatus): Int = status.image

/**
 * This is renamed for the same reason, since it would clash with the getter of
 * readableNameStringResource.
 */
@JvmName("readableNameStringResourceOf")
@StringRes
fun DownloadStatus.getReadableNameStringResource(): Int = readableNameStringResource
