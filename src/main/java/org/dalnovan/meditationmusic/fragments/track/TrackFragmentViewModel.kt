/*
 * Turns the track list use case into LiveData that the track screen can observe. The use case is
 * built from the series ID and track IDs in the saved state. getData only starts a fetch, and its
 * results arrive through the three observables rather than as a return value. getSectionForTrack
 * reads the latest Success state from dataObservable, and favourite toggling is handed to
 * FavoritesManager inside viewModelScope.
 */
package org.dalnovan.meditationmusic.fragments.track

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.fragments.AbsViewModel
import org.dalnovan.meditationmusic.fragments.favorites.data.FavoritesManager
import org.dalnovan.meditationmusic.fragments.main.data.DisplayTrack
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager
import org.dalnovan.meditationmusic.fragments.track.data.TrackListState
import org.dalnovan.meditationmusic.fragments.track.data.TrackListUseCase
import org.dalnovan.meditationmusic.model.MediaItem

class TrackFragmentViewModel @Inject constructor(
    val favoritesManager: FavoritesManager,
    trackListUseCaseFactory: TrackListUseCase.Factory,
    savedStateHandle: SavedStateHandle,
    purchaseManager: PurchaseManager,
    userData: UserData
) : AbsViewModel(userData, purchaseManager), Loggable {

    /**
     * A missing "seriesID" becomes -1L, while a missing "track_ids" is passed on as null for the
     * use case to handle.
     */
    private val trackUseCase = trackListUseCaseFactory.create(
        savedStateHandle.get("seriesID") ?: -1L,
        savedStateHandle.get("track_ids")
    )

    /**
     * asLiveData collects the use case flows only while the LiveData has active observers.
     */
    val dataObservable: LiveData<TrackListState> = trackUseCase.dataResult.asLiveData()
    val listStateObservable: LiveData<TrackListState> = trackUseCase.trackListStateObservable.asLiveData()
    val hasSectionsObservable: LiveData<Boolean> = trackUseCase.hasSectionsObservable.asLiveData()

    fun getData() {
        // The fetch runs on the IO dispatcher and is cancelled with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            trackUseCase.getData()
        }
    }

    /**
     * Returns an empty string when no Success state has been delivered yet or the index is out of
     * range. For example, with sections ["Intro", "Deep"], section 1 gives "Deep" and section 2
     * gives "".
     */
    fun getSectionForTrack(track: DisplayTrack): String {
        val sections = when (val result = dataObservable.value) {
            is TrackListState.Success -> {
                result.sections
            }
            else -> {
                emptyList()
            }
        }
        return if (sections.isNotEmpty() && (track.section in 0 until sections.size)) {
            sections[track.section]
        } else ""
    }

    fun toggleTrackFavoriteState(track: MediaItem) {
        favoritesManager.toggleFavorite(viewModelScope, track)
    }
}
