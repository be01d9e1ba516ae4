/*
 * Holds a download's id and type with an integer progress value.
 */
package org.dalnovan.meditationmusic.model.update

import download_manager.DownloadType

data class DownloadProgressUpdate(
    val id: Long,
    val type: DownloadType,
    val progress: Int
)
