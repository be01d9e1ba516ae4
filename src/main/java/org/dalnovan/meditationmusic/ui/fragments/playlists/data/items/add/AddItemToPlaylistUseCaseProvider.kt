/*
 * Singleton factory holding the injected repository and user data; each call builds a new add use
 * case tied to the caller's coroutine scope.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.items.add

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepository

@Singleton
class AddItemToPlaylistUseCaseProvider @Inject constructor(
    private val repository: PlaylistItemsRepository,
    private val userData: UserData,
) {
    fun providesAddItemToPlaylistUseCase(scope: CoroutineScope): AddItemToPlaylistUseCase = AddItemToPlaylistUseCaseImpl(scope, repository, userData)
}
