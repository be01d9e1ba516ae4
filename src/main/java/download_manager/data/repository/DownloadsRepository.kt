/*
 * Wraps the downloads DAO for track downloads, passing DownloadType.TRACK to every query except
 * delete and insert, which go by id or by DTO; the live list is re-mapped to domain downloads
 * whenever the DAO's LiveData emits.
 */
package download_manager.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import download_manager.DownloadStatus
import download_manager.DownloadType
import download_manager.data.dao.DownloadsDao
import javax.inject.Inject
import javax.inject.Singleton
import org.dalnovan.meditationmusic.model.download.Download
import org.dalnovan.meditationmusic.model.download.dto.DbDownloadDTO
import org.dalnovan.meditationmusic.model.download.dto.DbDownloadJoin
import org.dalnovan.meditationmusic.model.download.dto.toDomain

@Singleton
class DownloadsRepository @Inject constructor(
    private val downloadsDao: DownloadsDao
) {

    fun allExceptNotDownloaded(): LiveData<List<Download>> {
        // Each list the DAO emits starts a fresh liveData block, so the result follows later
        // emissions rather than a single read.
        return Transformations.switchMap(downloadsDao.allExceptNotDownloaded(DownloadType.TRACK)) { joins ->
            liveData {
                emit(joins.mapNotNull(DbDownloadJoin::toDomain))
            }
        }
    }

    suspend fun delete(id: Long) {
        downloadsDao.deleteById(id)
    }

    suspend fun downloaded(): List<DbDownloadDTO> {
        return downloadsDao.allByStatusAndType(DownloadStatus.DOWNLOADED, DownloadType.TRACK)
    }

    suspend fun downloadedCount(): Int {
        return downloadsDao.countByDownloadTypeAndStatus(
            downloadType = DownloadType.TRACK,
            downloadStatus = DownloadStatus.DOWNLOADED
        )
    }

    fun downloads(): List<DbDownloadDTO> {
        // Passes NOT_DOWNLOADED as the status to leave out, the same pair that downloadsObservable
        // uses.
        return downloadsDao.allByTypeOtherThanDownloadStatus(DownloadType.TRACK, DownloadStatus.NOT_DOWNLOADED)
    }

    fun downloadsObservable(): LiveData<List<DbDownloadDTO>> {
        return downloadsDao.allByTypeOtherThanDownloadStatusObservable(DownloadType.TRACK, DownloadStatus.NOT_DOWNLOADED)
    }

    suspend fun insert(downloadable: DbDownloadDTO) {
        downloadsDao.insertForce(downloadable)
    }

    suspend fun isPending(): Boolean {
        // Any positive count gives true; zero gives false.
        return downloadsDao.countOfPending(DownloadType.TRACK) > 0
    }
}
