/*
 * Serves a track screen by exposing the flows of a track-list use case as LiveData. The use case
 * is built once in init from the saved-state arguments seriesID (default -1) and track_ids (which
 * may be null). getData starts loading on the IO dispatcher, and results arrive only through the
 * observables. getSectionForTrack reads the latest data state to turn a track's section index into
 * its name. Favorite toggling is passed straight to its use case by track id.
 */
package org.dalnovan.meditationmusic.ui.fragments.track

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.feature.favorite.usecase.ToggleFavoriteUseCase
import org.dalnovan.meditationmusic.feature.usecase.TrackListState
import org.dalnovan.meditationmusic.feature.usecase.TrackListUseCase
import org.dalnovan.meditationmusic.ui.fragments.AbsViewModel
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

class TrackFragmentViewModel @Inject constructor(
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    trackListUseCaseFactory: TrackListUseCase.Factory,
    savedStateHandle: SavedStateHandle,
    purchaseManager: PurchaseManager,
    userData: UserData
) : AbsViewModel(userData, purchaseManager), Loggable {

    private val trackUseCase: TrackListUseCase
    val dataObservable: LiveData<TrackListState>
    val listStateObservable: LiveData<TrackListState>
    val hasSectionsObservable: LiveData<Boolean>

    init {
        trackUseCase = trackListUseCaseFactory.create(
            seriesId = savedStateHandle.get<Long>("seriesID") ?: -1L,
            trackIds = savedStateHandle.get<LongArray>("track_ids")
        )
        // asLiveData collects the flow while the LiveData has active observers, so values arrive
        // only once the screen observes them.
        dataObservable = trackUseCase.dataResult.asLiveData()
        listStateObservable = trackUseCase.trackListStateObservable.asLiveData()
        hasSectionsObservable = trackUseCase.hasSectionsObservable.asLiveData()
    }

    fun getData() {
        viewModelScope.launch(Dispatchers.IO) {
            trackUseCase.getData()
        }
    }

    /**
     * Example: with a Success state whose sections are [Morning, Evening], section 1 gives
     * Evening. Section 2 or -1, an empty list, or any state other than Success gives an empty
     * string.
     */
    fun getSectionForTrack(track: TrackEntity): String {
        val sections = when (val current = dataObservable.value) {
            is TrackListState.Success -> {
                current.sections
            }
            else -> emptyList()
        }
        return if (sections.isNotEmpty() && track.section >= 0 && track.section < sections.size) {
            sections[track.section]
        } else {
            ""
        }
    }

    fun toggleTrackFavoriteState(track: TrackEntity) {
        // Only the track id is passed on; the list is expected to update through the use case
        // flows.
        toggleFavoriteUseCase.toggleFavorite(track.id)
    }
}
