/*
 * Defines the local store of download records that callers query and update, each record keyed by
 * an id and a DownloadType. The suspend functions run one-shot reads or writes.
 * observeAllByTypeExcept instead returns a Flow that callers collect to follow the changing list.
 */
package org.dalnovan.meditationmusic.core.downloads.data.datasource

import download_manager.DownloadStatus
import download_manager.DownloadType
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadData
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto

interface DownloadsLocalDataSource {

    suspend fun findAllByStatus(status: DownloadStatus): List<DbDownloadDto>
    /**
     * Emits joined download rows of one type, leaving out those whose status equals except.
     */
    fun observeAllByTypeExcept(type: DownloadType, except: DownloadStatus): Flow<List<DbDownloadData>>

    suspend fun findAllOtherThenStatus(
        status: DownloadStatus,
        lowBatteryDownloadStatus: Boolean
    ): List<DbDownloadDto>

    suspend fun getStatus(download: DbDownloadDto): DownloadStatus

    suspend fun updateStatus(id: Long, type: DownloadType, status: DownloadStatus): Int

    /**
     * In the shown implementation this also sets the status, so callers need not call updateStatus
     * afterwards.
     */
    suspend fun updateProgress(id: Long, type: DownloadType, progress: Int): Int

    suspend fun updateSize(id: Long, type: DownloadType, size: Long): Int

    /**
     * In the shown implementation only TRACK records in NOT_DOWNLOADED status count as pending.
     */
    suspend fun hasPending(): Boolean

    suspend fun sizeOfAllEnqueued(): Long

    suspend fun upsert(items: Array<DbDownloadDto>)
    /**
     * True when the record's id and type are stored with IN_QUEUE status.
     */
    suspend fun inInQueue(download: DbDownloadDto): Boolean
    suspend fun insertOrSkip(items: Array<DbDownloadDto>)
    suspend fun deleteById(id: Long)
    /**
     * Not a suspend function, unlike the other one-shot calls here.
     */
    fun count(): Long
}
