/*
 * ViewModel for the main activity that connects the UI to downloads, favorites, profile data and
 * the currently playing track. It exposes the playing track as LiveData, moves a download back to
 * not-downloaded on the IO dispatcher, and toggles favorites by item id. It logs when the
 * anonymous flag in UserData changes.
 */
package org.dalnovan.meditationmusic.ui.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mm.common.Loggable
import download_manager.DownloadStatus
import download_manager.DownloadType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.ServerTracksCountUseCase
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.core.downloads.data.repository.DownloadsRepository
import org.dalnovan.meditationmusic.core.playback.data.repository.PlayingTrackRepository
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.feature.favorite.usecase.ToggleFavoriteUseCase
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.ui.fragments.profile.ProfileUseCase

class MainActivityViewModel @Inject constructor(
    private val downloadsRepository: DownloadsRepository,
    val profileUseCase: ProfileUseCase,
    private val userData: UserData,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    playingTrackRepository: PlayingTrackRepository,
    serverTracksCountUseCase: ServerTracksCountUseCase,
) : ViewModel(), Loggable {

    var didCheckPlayerSession = false
    val playingTrackObservable: LiveData<TrackEntity?> = playingTrackRepository.observe().asLiveData()
    /**
     * This holds the last seen anonymous flag, starting at false, so only actual transitions are
     * logged.
     */
    private var isAnonymous: Boolean = false

    fun onSharePreferencesChanged() {
        if (userData.isAnonymous != isAnonymous) {
            isAnonymous = userData.isAnonymous
            msg("onSharePreferencesChanged: session changed.... isAnonymous $isAnonymous")
        }
    }

    fun dequeueDownload(download: DbDownloadDto) {
        // The download's status is reset to NOT_DOWNLOADED as a TRACK, off the main thread, in a
        // scope cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            downloadsRepository.setStatus(
                id = download.id,
                type = DownloadType.TRACK,
                status = DownloadStatus.NOT_DOWNLOADED
            )
        }
    }

    suspend fun hasPendingDownloads(): Boolean {
        return downloadsRepository.hasPendingDownloads()
    }

    /**
     * Unlike the suspend check above, this runs the repository count on the calling thread.
     */
    fun downloadsCount(): Long {
        return downloadsRepository.count()
    }

    fun toggleTrackFavoriteState(mediaItem: MmMediaItem?) {
        // A null item does nothing.
        mediaItem?.let {
            toggleFavoriteUseCase.toggleFavorite(it.id)
        }
    }
}
