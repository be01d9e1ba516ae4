/*
 * Creates a playlist in the background after checking that no playlist with the same name exists,
 * and publishes each step as an ActionState. createPlaylist launches on the injected scope with
 * the IO dispatcher and sets Loading. It then looks the name up in the repository and stops with
 * an error if the lookup fails or finds a match. Otherwise it asks the repository to create the
 * playlist and ends in Error or Success. Observers see the result only through the state flow.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.create

import arrow.core.Either

import com.mm.common.ErrorCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository
import org.dalnovan.meditationmusic.ui.fragments.playlists.ActionState

class CreatePlaylistUseCaseImpl(
    private val playlistsRepository: PlaylistsRepository,
    private val scope: CoroutineScope
) : CreatePlaylistUseCase {

    /**
     * Starts at Na and keeps only the latest state, so a late collector sees just the most recent
     * outcome.
     */
    private val _stateObservable = MutableStateFlow<ActionState>(ActionState.Na)
    override fun getStateObservable(): StateFlow<ActionState> = _stateObservable

    /**
     * Each call launches its own coroutine, so overlapping calls write to the same flow and the
     * last write wins.
     */
    override fun createPlaylist(name: String, isPrivate: Boolean) {
        scope.launch(Dispatchers.IO) {
            _stateObservable.value = ActionState.Loading

            val existingPlaylist =
                playlistsRepository.fetchByUserIdAndPlaylistName(name)
            when (existingPlaylist) {
                is Either.Left -> {
                    _stateObservable.value = ActionState.Error(
                        message = existingPlaylist.value.message
                            ?: "Failed to check if playlist exists",
                        code = ErrorCode.Na
                    )
                    return@launch
                }

                is Either.Right -> {
                    // A non-null lookup result means the name is taken, reported with code
                    // PlaylistExists and an empty message.
                    if (existingPlaylist.value != null) {
                        _stateObservable.value = ActionState.Error(
                            code = ErrorCode.PlaylistExists
                        )
                        return@launch
                    }
                }
            }

            val result =
                playlistsRepository.create(
                    name = name,
                    isPrivate = isPrivate
                )
            when (result) {
                is Either.Left -> {
                    _stateObservable.value = ActionState.Error(
                        result.value.message ?: "Failed to create Playlist"
                    )
                }

                is Either.Right -> {
                    _stateObservable.value = ActionState.Success<Unit>()
                }
            }
        }
    }
}
