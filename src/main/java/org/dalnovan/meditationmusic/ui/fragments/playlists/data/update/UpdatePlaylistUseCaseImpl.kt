/*
 * Renames a playlist and sets its privacy on an IO coroutine, publishing each step through a state
 * flow. Each call sets Loading, looks the name up, and writes through the repository only when no
 * other playlist holds that name; a failure from either repository call becomes an Error state.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.update

import com.mm.common.ErrorCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.ui.fragments.playlists.ActionState

internal class UpdatePlaylistUseCaseImpl internal constructor(
    private val playlist: PlaylistEntity,
    private val scope: CoroutineScope,
    private val repository: PlaylistsRepository,
    private val userData: UserData
) : UpdatePlaylistUseCase {

    /**
     * Starts at Na, so collectors get a value before any update runs; the flow keeps only the
     * latest state.
     */
    private val _stateObservable = MutableStateFlow<ActionState>(ActionState.Na)
    override val stateObservable: StateFlow<ActionState>
        get() = _stateObservable

    /**
     * Returns at once; each call launches its own job in the caller's scope, so overlapping calls
     * may overwrite each other's states.
     */
    override fun update(name: String, isPrivate: Boolean) {
        scope.launch(Dispatchers.IO) {
            _stateObservable.value = ActionState.Loading

            // As on create, the name is looked up first; a match that is this playlist is no conflict.
            _stateObservable.value = repository.fetchByUserIdAndPlaylistName(name).fold(
                { ActionState.Error(it.message ?: "Failed to check if playlist exists") },
                { existingPlaylist ->
                    if (existingPlaylist != null && existingPlaylist.id != playlist.id) {
                        // A different playlist id with the same name stops here, before the
                        // repository is written.
                        ActionState.Error(code = ErrorCode.PlaylistExists)
                    } else {
                        // This nested result becomes the published state only when the lookup
                        // found nothing or found this playlist itself.
                        repository.update(playlist.id, name, isPrivate).fold(
                            { ActionState.Error(it.message ?: "Failed to update Playlist") },
                            { ActionState.Success<Unit>() }
                        )
                    }
                }
            )
        }
    }

}
