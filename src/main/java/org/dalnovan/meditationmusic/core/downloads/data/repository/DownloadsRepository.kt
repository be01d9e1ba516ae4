/*
 * Interface for reading and changing stored downloads: callers watch tracks of one download type
 * as a flow, change a status by id and type, delete, and query pending work or totals.
 */
package org.dalnovan.meditationmusic.core.downloads.data.repository

import download_manager.DownloadStatus
import download_manager.DownloadType
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

interface DownloadsRepository {
    fun observeAllByTypeExcept(type: DownloadType, except: DownloadStatus): Flow<List<TrackEntity>>

    /**
     * A status is keyed by both id and type.
     */
    suspend fun setStatus(id: Long, type: DownloadType, status: DownloadStatus)

    suspend fun deleteById(id: Long)

    suspend fun hasPendingDownloads(): Boolean

    fun count(): Long
}
