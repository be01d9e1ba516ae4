/*
 * Pairs a download's id and type with a size held as Long.
 */
package org.dalnovan.meditationmusic.model.update

import download_manager.DownloadType

data class DownloadSizeUpdate(
    val id: Long,
    val type: DownloadType,
    val size: Long
)
