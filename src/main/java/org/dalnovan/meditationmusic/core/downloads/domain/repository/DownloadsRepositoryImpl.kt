/*
 * Repository that hands every call to the local data source. The only added logic is in the
 * observe method, which maps each emitted download row to a TrackEntity and fetches the track
 * through TracksRepository when the row lacks one.
 */
package org.dalnovan.meditationmusic.core.downloads.domain.repository

import download_manager.DownloadStatus
import download_manager.DownloadType
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import org.dalnovan.meditationmusic.core.common.toDomain
import org.dalnovan.meditationmusic.core.downloads.data.datasource.DownloadsLocalDataSource
import org.dalnovan.meditationmusic.core.downloads.data.repository.DownloadsRepository
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

class DownloadsRepositoryImpl @Inject constructor(
    private val localDataSource: DownloadsLocalDataSource,
    private val tracksRepository: TracksRepository,
) : DownloadsRepository {

    override fun observeAllByTypeExcept(
        type: DownloadType,
        except: DownloadStatus,
    ) = localDataSource.observeAllByTypeExcept(type, except)
        .map { downloads ->
            downloads.mapNotNull<_, TrackEntity> { download ->
                // Downloads without a stored track get the track fetched first
                val trackId = download.downloadsDto.firstOrNull()?.id
                // Only the first entry's id is used as the track id, and an empty entry list skips
                // the fetch.
                if (trackId != null && download.trackDto == null) {
                    // The returned track is ignored, because the lambda still builds its result
                    // from the row as emitted.
                    tracksRepository.fetchAndGetById(trackId)
                }

                download.toDomain
            }
        }


    override suspend fun setStatus(id: Long, type: DownloadType, status: DownloadStatus) {
        localDataSource.updateStatus(id, type, status)
    }

    override suspend fun deleteById(id: Long) = localDataSource.deleteById(id)

    override suspend fun hasPendingDownloads() = localDataSource.hasPending()

    override fun count() = localDataSource.count()
}
