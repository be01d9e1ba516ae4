/*
 * Holds the state of the playlist-items screen. It reads the playlist from its SavedStateHandle
 * and exposes that playlist and its items as LiveData. Reorder requests are forwarded to a use
 * case on the IO dispatcher. The items use case is built from the playlist id and viewModelScope,
 * and it is created while the ViewModel is being constructed.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem
import org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.PlaylistItemListUseCase
import org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.PlaylistItemListUseCaseFactory
import org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.ReorderPlaylistItemsUseCase
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity

class PlaylistItemsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val listUseCaseFactory: PlaylistItemListUseCaseFactory,
    private val reorderPlaylistItemsUseCase: ReorderPlaylistItemsUseCase
) : ViewModel(), Loggable {
    /**
     * The value is read eagerly with !!, so construction fails if the handle has no "playlist"
     * entry, which is the key PlaylistItemsFragmentArgs writes.
     */
    private val playlist: PlaylistEntity = savedStateHandle["playlist"]!!

    val playlistObservable: LiveData<PlaylistEntity> by lazy {
        // getLiveData follows the same key, so later changes to the handle reach observers, while
        // the playlist field keeps the value read at construction.
        savedStateHandle.getLiveData("playlist")
    }

    private val useCase: PlaylistItemListUseCase by lazy {
        listUseCaseFactory.create(playlist.id, viewModelScope)
    }

    /**
     * This property is initialized at construction, which forces the lazy useCase right away;
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val itemsObservable = useCase.itemsObservable.asLiveData()

    /**
     * Nothing is reported back to the caller, so a failure in the use case is not seen here.
     */
    fun reOrder(items: List<PlaylistItemListItem>, draggedIndex: Int){
        viewModelScope.launch(Dispatchers.IO) {
            reorderPlaylistItemsUseCase.reOrder(items, draggedIndex)
        }
    }
}
