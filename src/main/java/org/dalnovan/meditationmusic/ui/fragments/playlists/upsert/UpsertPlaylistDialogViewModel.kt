/*
 * Backs a dialog that either creates a new playlist or edits an existing one, choosing the mode
 * once from whether the saved state holds an "arg_playlist" entry. Only the use case for the
 * chosen mode is built, lazily and bound to viewModelScope. Its state flow is exposed as LiveData,
 * and save forwards the name and privacy flag to it.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.upsert

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.ui.fragments.playlists.ActionState
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.create.CreatePlaylistUseCase
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.create.CreatePlaylistUseCaseProvider
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.update.UpdatePlaylistUseCase
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.update.UpdatePlaylistUseCaseProvider

class UpsertPlaylistDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    createPlaylistUseCaseProvider: CreatePlaylistUseCaseProvider,
    updatePlaylistUseCaseProvider: UpdatePlaylistUseCaseProvider,
) : ViewModel() {

    /**
     * Built on first access only; in create mode that happens during construction, through the
     * createPlaylistObservable initializer.
     */
    private val createPlaylistUseCase: CreatePlaylistUseCase by lazy {
        createPlaylistUseCaseProvider.providesCreatePlaylistUseCase(
            scope = viewModelScope,
        )
    }
    /**
     * Reads the playlist from saved state on first access, so it has to run after
     * playlistObservable is assigned. That holds because createPlaylistObservable, which triggers
     * it, is declared below playlistObservable; moving that property above would read an
     * uninitialized field.
     */
    private val updatePlaylistUseCase: UpdatePlaylistUseCase by lazy {
        updatePlaylistUseCaseProvider.providesUpdatePlaylistUseCase(
            playlist = playlistObservable.value!!,
            scope = viewModelScope,
        )
    }
    val playlistObservable: LiveData<PlaylistEntity> = savedStateHandle.getLiveData<PlaylistEntity>(
        "arg_playlist"
    )
    val isUpdateMode = savedStateHandle.contains(
        "arg_playlist"
    )
    /**
     * Evaluated once at construction, so the mode cannot change later and the other use case is
     * never built.
     */
    val createPlaylistObservable: LiveData<ActionState> =
        if (isUpdateMode)
            updatePlaylistUseCase.stateObservable.asLiveData()
        else
            createPlaylistUseCase.getStateObservable().asLiveData()

    fun save(playlistName: String, isPrivate: Boolean) {
        if (isUpdateMode)
            updatePlaylistUseCase.update(playlistName, isPrivate)
        else
            createPlaylistUseCase.createPlaylist(playlistName, isPrivate)
    }
}
