/*
 * Exposes the repository's downloads, excluding those not yet downloaded, and deletes a download.
 * A deletion removes both local files first and then the repository record, inside a coroutine
 * tied to the ViewModel's scope.
 */
package org.dalnovan.meditationmusic.fragments.downloads

import android.content.Context

import androidx.lifecycle.viewModelScope

import download_manager.data.repository.DownloadsRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.fragments.AbsViewModel
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager
import org.dalnovan.meditationmusic.model.download.Download

class DownloadsFragmentViewModel @Inject constructor(
    private val downloadsRepository: DownloadsRepository,
    purchaseManager: PurchaseManager,
    userData: UserData,
) : AbsViewModel(userData, purchaseManager) {

    val allExceptNotDownloaded = downloadsRepository.allExceptNotDownloaded()

    /**
     * The returned Job lets callers wait for or cancel the deletion. The results of the two file
     * deletions are not checked, so the record is removed either way.
     */
    fun delete(context: Context, download: Download): Job = viewModelScope.launch {
        download.audioFile(context).delete()
        download.imageFile(context).delete()
        downloadsRepository.delete(download.id)
    }
}
