/*
 * Asks the download service to scan only when the downloads repository reports pending work.
 */
package org.dalnovan.meditationmusic.activity

import download_manager.DownloadService

suspend fun MainActivity.scanPendingDownloads() {
    val downloadsRepository = viewModel.downloadsRepository
    if (downloadsRepository.isPending()) {
        DownloadService.scan(this)
    }
}
