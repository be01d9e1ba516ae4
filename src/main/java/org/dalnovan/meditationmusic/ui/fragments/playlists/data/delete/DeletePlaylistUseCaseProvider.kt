/*
 * Singleton factory that keeps the injected repository and builds a new delete use case for each
 * playlist and coroutine scope, so every caller gets its own state flow.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.delete

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity

@Singleton
class DeletePlaylistUseCaseProvider @Inject constructor(
    private val playlistsRepository: PlaylistsRepository
) {
    fun providesDeletePlaylistUseCase(playlist: PlaylistEntity, scope: CoroutineScope): DeletePlaylistUseCase =
        DeletePlaylistUseCaseImpl(playlistsRepository, scope, playlist)
}
