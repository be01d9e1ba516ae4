/*
 * Parcelable download record that also acts as a LocalItem, so one value can be passed between
 * Android components and used wherever a local item is expected.
 */
package org.dalnovan.meditationmusic.core.downloads.data.dto

import android.os.Parcelable
import download_manager.DownloadStatus
import download_manager.DownloadType
import kotlinx.parcelize.Parcelize
import org.dalnovan.meditationmusic.model.LocalItem

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class DbDownloadDto(
    override val id: Long,
    override val name: String,
    override var downloadStatus: DownloadStatus,
    val type: DownloadType,
    val url: String,
    val size: Long,
    val progress: Int,
    var timestamp: Long,
    val isDownloadOnLowBatteryLevel: Boolean = false,
) : LocalItem, Parcelable
