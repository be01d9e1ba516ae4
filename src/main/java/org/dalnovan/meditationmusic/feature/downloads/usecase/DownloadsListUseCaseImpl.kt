/*
 * Builds display-ready download rows from the downloads repository. It queries the repository with
 * type TRACK and with status NOT_DOWNLOADED as the exclusion. Each emitted list is then mapped
 * item by item into DownloadListItem, which resolves lock state, size, status text and
 * deletability against the subscription and the application context.
 */
package org.dalnovan.meditationmusic.feature.downloads.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import download_manager.DownloadStatus
import download_manager.DownloadType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.extensions.displayAudioFileSize
import org.dalnovan.meditationmusic.common.extensions.readableNameStringResource
import org.dalnovan.meditationmusic.core.downloads.data.repository.DownloadsRepository
import org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem

class DownloadsListUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userData: UserData,
    private val repository: DownloadsRepository,
) : DownloadsListUseCase {

    /**
     * This is a getter, so each read builds a new flow. The subscription flag is read on every
     * emission, not once when the flow is built.
     */
    override val listObservable: Flow<List<DownloadListItem>>
        get() = repository
            .observeAllByTypeExcept(DownloadType.TRACK, DownloadStatus.NOT_DOWNLOADED)
            .map { list ->
                list.map {
                    // Premium tracks are locked only for unsubscribed users, and a non-premium
                    // track is never locked.
                    val isLocked = !userData.isSubscribed && it.isPremium
                    val displaySize = it.displayAudioFileSize(context)
                    val displayDownloadStatus = context.getString(it.downloadStatus.readableNameStringResource)
                    // Only DOWNLOADED and PAUSED rows may be deleted; every other status yields
                    // false.
                    val isDeletable = when(it.downloadStatus) {
                        DownloadStatus.DOWNLOADED -> true
                        DownloadStatus.PAUSED -> true
                        else -> false
                    }
                    val downloadProgress = it.downloadProgress
                    DownloadListItem(it, isLocked, displaySize, displayDownloadStatus, isDeletable, downloadProgress)
                }
            }

}
