/*
 * Gates playback: subscribers start any track; for others, premium tracks open the membership
 * screen, undownloaded tracks play, and downloaded ones play only while at most three are
 * downloaded.
 */
package org.dalnovan.meditationmusic.activity

import download_manager.DownloadStatus
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.model.MediaItem

suspend fun MainActivity.playTrack(mediaItem: MediaItem) {
    mediaItem.isFavorite = viewModel.favoritesManager.isFavorite(mediaItem)
    if (userData.isSubscribed) {
        initiateTrackPlayingStart(mediaItem)
    } else {
        when {
            mediaItem.isPremium -> {
                navigate(R.id.premiumMembershipFragment)
            }

            mediaItem.downloadStatus != DownloadStatus.DOWNLOADED -> {
                initiateTrackPlayingStart(mediaItem)
            }

            // A count of exactly three still falls through to playback; four or more shows the
            // refusal dialog.
            viewModel.trackRepository.downloadedOnlyCount() > 3 -> {
                showTrackCannotBePlayedDialog()
            }

            else -> {
                initiateTrackPlayingStart(mediaItem)
            }
        }
    }
}
