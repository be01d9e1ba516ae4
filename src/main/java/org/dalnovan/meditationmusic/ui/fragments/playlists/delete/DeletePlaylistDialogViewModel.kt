/*
 * Takes the playlist from the saved arguments and builds a DeletePlaylistUseCase for it through
 * the provider, passing viewModelScope. It then exposes the use case's state as LiveData and
 * forwards delete requests to it.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.ui.fragments.playlists.ActionState
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.delete.DeletePlaylistUseCase
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.delete.DeletePlaylistUseCaseProvider

class DeletePlaylistDialogViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val deletePlaylistUseCaseProvider: DeletePlaylistUseCaseProvider
) : ViewModel() {

  val playlist = savedStateHandle.get<PlaylistEntity>("arg_playlist")!!

  private val deletePlaylistUseCase: DeletePlaylistUseCase by lazy {
    deletePlaylistUseCaseProvider.providesDeletePlaylistUseCase(
      playlist,
      viewModelScope
    )
  }

  /**
   * Reading the use case here runs the lazy provider call during construction. That is why
   * playlist must be declared above this line.
   */
  val stateObservable: LiveData<ActionState> = deletePlaylistUseCase.stateObservable.asLiveData()

  fun delete() {
    deletePlaylistUseCase.delete()
  }
}
