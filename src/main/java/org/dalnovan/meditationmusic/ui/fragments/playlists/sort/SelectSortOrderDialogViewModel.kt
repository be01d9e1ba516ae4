/*
 * Connects the sort dialog to PlaylistsSortUseCase. It exposes the use case's sortObservable as
 * LiveData for the dialog to render, and apply packs the chosen order and time field into a
 * PlaylistsSort and passes it to the use case.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCase
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.PlaylistsSort
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.SortOrder
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.SortOrderByTime

class SelectSortOrderDialogViewModel @Inject constructor(
    private val useCase: PlaylistsSortUseCase,
) : ViewModel(), Loggable {

    val observable: LiveData<PlaylistsSort> = useCase.sortObservable.asLiveData()

    fun apply(sortOrder: SortOrder, orderBy: SortOrderByTime) {
        // The write runs in viewModelScope, so it is cancelled if the view model is cleared first.
        // The fragment dismisses right after calling apply without waiting for this.
        viewModelScope.launch {
            log("apply: $sortOrder")
            log("apply: $orderBy")
            val sort = PlaylistsSort(
                sortOrder,
                orderBy
            )
            useCase.apply(sort)
        }
    }

}
