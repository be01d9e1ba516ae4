/*
 * Backs the downloads screen by exposing the download list from DownloadsListUseCase as LiveData
 * and by removing a download both from disk and from the repository.
 */
package org.dalnovan.meditationmusic.ui.fragments.downloads

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.extensions.audioFile
import org.dalnovan.meditationmusic.core.downloads.data.repository.DownloadsRepository
import org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem
import org.dalnovan.meditationmusic.feature.downloads.usecase.DownloadsListUseCase
import org.dalnovan.meditationmusic.ui.fragments.AbsViewModel
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

class DownloadsFragmentViewModel @Inject constructor(
    internal val downloadsRepository: DownloadsRepository,
    private val downloadsListUseCase: DownloadsListUseCase,
    purchaseManager: PurchaseManager,
    userData: UserData,
) : AbsViewModel(userData, purchaseManager) {

    /**
     * The use case's flow is collected on Dispatchers.IO only while this LiveData has active
     * observers, so nothing is loaded until the screen observes it.
     */
    val listObservable: LiveData<List<DownloadListItem>> =
        downloadsListUseCase.listObservable.asLiveData(Dispatchers.IO)

    /**
     * The audio file is deleted before the repository record, and the work runs in viewModelScope,
     * so it is cancelled if the ViewModel is cleared first.
     */
    fun delete(context: Context, item: DownloadListItem) {
        viewModelScope.launch {
            item.track.audioFile(context).delete()
            downloadsRepository.deleteById(item.track.id)
        }
    }
}
