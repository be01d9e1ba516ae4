/*
 * Backs the listening-history screen. On creation it starts the list use case on the IO dispatcher
 * and exposes its item stream as LiveData. Removing an item toggles it through the toggle use case
 * and remembers it so the removal can be undone. `revert` replays the toggle for remembered items
 * that are not back in the list yet. During a revert it hides the edit and revert menu actions,
 * then shows the edit action again once it finishes.
 */
package org.dalnovan.meditationmusic.ui.fragments.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.dalnovan.meditationmusic.feature.history.entity.ListeningHistoryItem
import org.dalnovan.meditationmusic.feature.history.usecase.ListeningHistoryListUseCase
import org.dalnovan.meditationmusic.feature.history.usecase.ToggleHistoryItemUseCase

internal class ListeningHistoryViewModel @Inject constructor(
        private val listUseCase: ListeningHistoryListUseCase,
        private val toggleHistoryItemUseCase: ToggleHistoryItemUseCase) : ViewModel() {
    /**
     * Holds the removed items, newest first, because each one is inserted at index 0; `revert`
     * empties it after replaying them.
     */
    private val removedItems = arrayListOf<ListeningHistoryItem>()
    val dataObservable: LiveData<List<ListeningHistoryItem>>
    private val _isMenuRevertButtonObservable = MutableLiveData<Boolean>()
    private val _isMenuEditVisibleObservable = MutableLiveData(false)
    /**
     * Stays true from the start of `revert` until its coroutine has finished replaying, so
     * observers can tell a revert is in progress.
     */
    private var _isReverting = false
    val isReverting get() = _isReverting
    val isMenuRevertButtonObservable: LiveData<Boolean> get() = _isMenuRevertButtonObservable
    val isMenuEditVisibleObservable: LiveData<Boolean> get() = _isMenuEditVisibleObservable
    val hasRemovedItems get() = removedItems.isNotEmpty()
    init {
        viewModelScope.launch(Dispatchers.IO) {
            listUseCase.start()
        }
        // `asLiveData` only collects the flow while the LiveData has an active observer, and it
        // collects on IO.
        dataObservable = listUseCase.getItemsObservable().asLiveData(Dispatchers.IO)
    }

    fun removeItem(item: ListeningHistoryItem) {
        removedItems.add(0, item)
        _isMenuRevertButtonObservable.postValue(true)
        // Removal is done by toggling the track's history entry; `revert` toggles it again to
        // restore it.
        toggleHistoryItemUseCase.toggle(item.track.id)
    }


    fun revert() {
        _isReverting = true
        // These use `value`, not `postValue`, so they must be called on the main thread, and the
        // menu updates at once.
        _isMenuEditVisibleObservable.value = false
        _isMenuRevertButtonObservable.value = false
        // `viewModelScope` runs on the main dispatcher, so reading `dataObservable.value` here
        // sees the latest delivered list.
        viewModelScope.launch {
            removedItems.forEach { item ->
                val existingItem = dataObservable.value?.find{
                    it.track.id == item.track.id
                }
                // Skips items whose track is already in the current list, so that toggling cannot
                // remove a restored entry again. If no list has been delivered yet (value is
                // null), every removed item is toggled.
                if (existingItem == null)
                toggleHistoryItemUseCase.toggle(item.track.id)
            }
            removedItems.clear()
            _isMenuEditVisibleObservable.postValue(true)
            _isReverting = false
        }
    }


}
