/*
 * Keeps an undo stack of history items the user removed and drives the history screen's menu
 * state. removeItem pushes an item onto removedItems, shows the revert button and marks the item
 * inactive through HistoryRepository. revert reactivates the stacked items and then clears the
 * stack. The _isReverting flag and both menu LiveData flags are changed when revert starts and
 * restored only after its coroutine finishes.
 */
package org.dalnovan.meditationmusic.fragments.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.fragments.history.data.HistoryRepository
import org.dalnovan.meditationmusic.model.history.HistoryItem
import javax.inject.Inject

class ListeningHistoryViewModel @Inject constructor(private val historyRepository: HistoryRepository) :
    ViewModel() {

    private var _isReverting = false


    val dataObservable = historyRepository.observable()

    fun removeItem(item: HistoryItem) {
        // Inserted at index 0, so the most recently removed item comes first.
        removedItems.add(0, item)
        _isMenuRevertButtonObservable.postValue(true)
        viewModelScope.launch {
            historyRepository.setIsActive(item, false)
        }
    }

    private val removedItems: ArrayList<HistoryItem> = arrayListOf()

    val hasRemovedItems get() = removedItems.isNotEmpty()


    private val _isMenuRevertButtonObservable = MutableLiveData<Boolean>()
    val isMenuRevertButtonObservable: LiveData<Boolean> get() = _isMenuRevertButtonObservable

    private var _isMenuEditVisibleObservable = MutableLiveData<Boolean>(false)
    val isMenuEditVisibleObservable: LiveData<Boolean> get() = _isMenuEditVisibleObservable

    val isReverting get() = _isReverting


    fun revert() {
        _isReverting = true
        // Set synchronously with value rather than postValue, so revert must be called on the main
        // thread.
        _isMenuEditVisibleObservable.value = false
        _isMenuRevertButtonObservable.value = false

        viewModelScope.launch {
            // reactivate removed items that are not in the current list
            removedItems.forEach { currentItem ->
                val revertItem = dataObservable.value?.firstOrNull { it.id == currentItem.id }
                // If dataObservable has never been observed its value is null, so every removed
                // item is reactivated.
                if (revertItem == null)
                    historyRepository.setIsActive(currentItem, true)
            }

            removedItems.clear()
            _isMenuEditVisibleObservable.postValue(true)
            _isReverting = false
        }
    }
}
