/*
 * Marks one playlist inactive in the repository on an IO coroutine and publishes the outcome
 * through a state flow. The flow starts at Na, moves to Loading when delete runs, then settles on
 * Error or Success depending on the repository result. Each instance is bound to a single playlist
 * and scope.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.delete

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.ui.fragments.playlists.ActionState

class DeletePlaylistUseCaseImpl(
    private val playlistsRepository: PlaylistsRepository,
    private val scope: CoroutineScope,
    private val playlist: PlaylistEntity,
) : DeletePlaylistUseCase {
    /**
     * The mutable holder stays private so only this class moves the state, while callers observe
     * the read-only view.
     */
    private val _stateObservable = MutableStateFlow<ActionState>(ActionState.Na)
    override val stateObservable: StateFlow<ActionState> = _stateObservable

    override fun delete() {
        scope.launch(Dispatchers.IO) {
            _stateObservable.value = ActionState.Loading
            // The first branch handles failure, using the error's message or a fixed fallback text
            // when that message is null; the second branch maps success to Success.
            _stateObservable.value = playlistsRepository.setIsActive(playlist, false).fold(
                { ActionState.Error(it.message ?: "Failed to delete Playlist") },
                { ActionState.Success<Unit>() }
            )
        }
    }
}
