/*
 * Singleton that holds the injected repository and UserData and builds a fresh update use case for
 * each playlist and caller scope.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.update

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity

@Singleton
class UpdatePlaylistUseCaseProvider @Inject constructor(
    private val repository: PlaylistsRepository,
    private val userData: UserData
) {

    fun providesUpdatePlaylistUseCase(
        playlist: PlaylistEntity,
        scope: CoroutineScope
    ): UpdatePlaylistUseCase {
        // Each call returns a new instance with its own state flow, so states for different
        // playlists never mix.
        return UpdatePlaylistUseCaseImpl(playlist, scope, repository, userData)
    }
}
