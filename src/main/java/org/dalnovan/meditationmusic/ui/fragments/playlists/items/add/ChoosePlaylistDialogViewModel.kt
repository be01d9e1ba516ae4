/*
 * Supplies ChoosePlaylistDialogFragment with playlists as LiveData. The source is a use case that
 * the injected provider builds with viewModelScope.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.list.PlaylistsUseCaseProvider

class ChoosePlaylistDialogViewModel
@Inject
constructor(
    private val playlistUseCaseProvider: PlaylistsUseCaseProvider,
) : ViewModel() {

    // playlistsObservable reads this during construction, so the lazy use case is created as soon
    // as the view model is.
    private val playlistsUseCase by lazy {
        playlistUseCaseProvider.providesPlayListsUseCase(viewModelScope)
    }

    // asLiveData collects the items flow only while the LiveData has active observers.
    val playlistsObservable: LiveData<List<PlaylistEntity>> =
        playlistsUseCase
            .itemsObservable
            .asLiveData()
}
