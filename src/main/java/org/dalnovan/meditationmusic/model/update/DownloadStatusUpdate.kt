/*
 * Pairs a download's id and type with a DownloadStatus value, compared field by field.
 */
package org.dalnovan.meditationmusic.model.update

import download_manager.DownloadStatus
import download_manager.DownloadType

data class DownloadStatusUpdate(
    val id: Long,
    val type: DownloadType,
    val status: DownloadStatus
)
