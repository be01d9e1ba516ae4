/*
 * Singleton that builds a new CreatePlaylistUseCaseImpl on each call, with its own state flow,
 * bound to the caller's scope so its work is cancelled along with that scope.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.create

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository

@Singleton
class CreatePlaylistUseCaseProvider @Inject constructor(
    private val repository: PlaylistsRepository
) {
    fun providesCreatePlaylistUseCase(scope: CoroutineScope): CreatePlaylistUseCase =
        CreatePlaylistUseCaseImpl(
            playlistsRepository = repository,
            scope = scope
        )
}
