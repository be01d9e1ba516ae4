/*
 * Implements DownloadsLocalDataSource by passing each call to DownloadsDao and adding small rules
 * on top. A progress update picks the status to store with it. The pending and queue checks turn
 * DAO counts into booleans. The queued-size query fixes the status to IN_QUEUE.
 */
package org.dalnovan.meditationmusic.core.downloads.data.datasource

import download_manager.DownloadStatus
import download_manager.DownloadType
import download_manager.data.dao.DownloadsDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadData
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto

internal class DownloadsLocalDataSourceImpl @Inject constructor(
    private val dao: DownloadsDao
) : DownloadsLocalDataSource {
    override suspend fun findAllByStatus(status: DownloadStatus): List<DbDownloadDto> {
        return dao.findAllByStatus(status)
    }

    override fun observeAllByTypeExcept(
        type: DownloadType,
        except: DownloadStatus
    ): Flow<List<DbDownloadData>> {
        return dao.observeAllByTypeExcept(type, except)
    }

    override suspend fun findAllOtherThenStatus(
        status: DownloadStatus,
        lowBatteryDownloadStatus: Boolean
    ): List<DbDownloadDto> {
        return dao.findAllOtherThenStatus(status, lowBatteryDownloadStatus)
    }

    /**
     * Only the id and type of the given record are used for the lookup; its other fields are
     * ignored.
     */
    override suspend fun getStatus(download: DbDownloadDto): DownloadStatus {
        return dao.getStatus(download.id, download.type)
    }

    override suspend fun updateStatus(id: Long, type: DownloadType, status: DownloadStatus): Int {
        return dao.updateStatus(
            id = id,
            type = type,
            status = status
        )
    }

    /**
     * Progress and the chosen status are written together in one DAO call, so neither can be
     * stored without the other.
     */
    override suspend fun updateProgress(id: Long, type: DownloadType, progress: Int): Int {

        // Only exactly 100 marks the download finished; 99 stays IN_PROGRESS. Values above 100 or
        // below 0 are not checked, so 101 is also stored as IN_PROGRESS.
        val status = if (progress == 100) DownloadStatus.DOWNLOADED else DownloadStatus.IN_PROGRESS
        return dao.updateProgressAndStatus(
            id = id,
            type = type,
            progress = progress,
            status = status
        )
    }

    override suspend fun updateSize(id: Long, type: DownloadType, size: Long): Int {
        return dao.updateSize(
            id = id,
            type = type,
            size = size
        )
    }

    /**
     * Counts only TRACK records in NOT_DOWNLOADED status; records of any other type or status
     * never make this true.
     */
    override suspend fun hasPending(): Boolean {
        val numberOfPlayingTrack = dao.countOfPending(
            type = DownloadType.TRACK,
            status = DownloadStatus.NOT_DOWNLOADED
        )
        // A count of zero, for example when the table is empty, gives false.
        return numberOfPlayingTrack > 0
    }

    /**
     * The status is fixed to IN_QUEUE, so sizes of in-progress or finished downloads are not part
     * of the result.
     */
    override suspend fun sizeOfAllEnqueued(): Long {
        return dao.sizeByStatus(
            downloadStatus = DownloadStatus.IN_QUEUE
        )
    }

    override suspend fun upsert(items: Array<DbDownloadDto>) {
        dao.upsert(items)
    }

    /**
     * True when at least one stored row matches the record's id and type with IN_QUEUE status; a
     * record that is in progress or downloaded gives false.
     */
    override suspend fun inInQueue(download: DbDownloadDto): Boolean {
        return dao.countByIdTypeAndStatus(download.id,
            download.type,
            DownloadStatus.IN_QUEUE
        ) > 0
    }

    override suspend fun insertOrSkip(items: Array<DbDownloadDto>) {
        dao.insertOrSkip(items)
    }

    override suspend fun deleteById(id: Long) {
        dao.deleteById(id)
    }

    override fun count(): Long {
        return dao.count()
    }

}
