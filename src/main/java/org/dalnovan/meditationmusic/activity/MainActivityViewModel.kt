/*
 * Activity-level ViewModel that exposes the download list, resets downloads to NOT_DOWNLOADED, and
 * toggles favorites on the ViewModel's scope. It also starts Firebase history observation when the
 * session becomes signed in and clears it when the session becomes anonymous. Both history
 * observation and favorite toggling run on viewModelScope, so their coroutines end when the
 * ViewModel is cleared.
 */
package org.dalnovan.meditationmusic.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.common.Loggable
import download_manager.DownloadStatus
import download_manager.data.repository.DownloadsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dalnovan.meditationmusic.activity.usecase.ObserveFirebaseUseCase
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.fragments.favorites.data.FavoritesManager
import org.dalnovan.meditationmusic.fragments.profile.ProfileUseCase
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.model.download.dto.DbDownloadDTO
import javax.inject.Inject

class MainActivityViewModel @Inject constructor(
    val favoritesManager: FavoritesManager,
    val trackRepository: TrackRepository,
    val downloadsRepository: DownloadsRepository,
    val profileUseCase: ProfileUseCase,
    private val userData: UserData,
    private val observeFirebaseUseCase: ObserveFirebaseUseCase,
) : ViewModel(), Loggable {
    /**
     * Taken once at construction from the track repository, not from downloadsRepository.
     */
    val downloads: LiveData<List<DbDownloadDTO>> = trackRepository.downloadsObservable()

    fun dequeueDownload(download: DbDownloadDTO) {
        viewModelScope.launch {
            // The write runs on the IO dispatcher, off the main thread; the status is set on the
            // passed object itself, so the caller's instance also reads NOT_DOWNLOADED.
            withContext(Dispatchers.IO) {
                download.downloadStatus = DownloadStatus.NOT_DOWNLOADED
                downloadsRepository.insert(download)
            }
        }
    }

    /**
     * Last session state acted on. It starts true, so the first signed-in state, or a later switch
     * to or from anonymous, starts or stops history observation.
     */
    private var isAnonymous = true
    fun onSharePreferencesChanged() {
        msg("onSharePreferencesChanged")
        // Acts only on a change; for example, the first signed-in call sees false against the
        // initial true and starts observing, and a repeat call does nothing.
        if (userData.isAnonymous() != isAnonymous) {
            isAnonymous = userData.isAnonymous()
            msg("onSharePreferencesChanged: session changed.... isAnonymous $isAnonymous")
            if (!isAnonymous) {
                // Observation is tied to viewModelScope, so its coroutines stop when the ViewModel
                // is cleared.
                observeFirebaseUseCase.observe(viewModelScope)
            } else {
                observeFirebaseUseCase.clear()
            }
        }
    }

    fun toggleTrackFavoriteState(mediaItem: MediaItem) {
        // Passes viewModelScope so the toggle's work ends with the ViewModel.
        favoritesManager.toggleFavorite(viewModelScope, mediaItem)
    }
}
