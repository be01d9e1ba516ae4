/*
 * Routes a download request: free users with three or more downloads get a purchase offer, low
 * battery asks for confirmation unless the download is in progress, otherwise the service starts.
 */
package org.dalnovan.meditationmusic.activity

import download_manager.DownloadService
import download_manager.DownloadStatus
import org.dalnovan.meditationmusic.model.MediaItem

suspend fun MainActivity.toggleDownload(
    mediaItem: MediaItem
) {
    val downloadedSongsCount = viewModel.downloadsRepository.downloadedCount()
    // Without a subscription, a new download is offered only below three downloaded tracks
    if (
        mediaItem.downloadStatus == DownloadStatus.NOT_DOWNLOADED
        && !userData.isSubscribed
        && downloadedSongsCount >= 3
    ) {
        // The package passed back opens the download-limit dialog through
        // OnToggleDownloadPackageSelected.
        purchaseManager.getProduct(OnToggleDownloadPackageSelected(this))
    } else if (
        !downloadValidator.isBatteryLevelOk(this)
        && mediaItem.downloadStatus != DownloadStatus.IN_PROGRESS
    ) {
        showAllowDownloadOnLowBatteryConfirmationDialog(mediaItem)
    } else {
        DownloadService.start(this, mediaItem)
    }
}
