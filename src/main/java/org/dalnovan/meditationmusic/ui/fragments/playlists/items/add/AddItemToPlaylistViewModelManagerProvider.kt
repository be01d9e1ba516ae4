/*
 * A singleton that builds a new AddItemToPlaylistViewModelManager whose use case comes from the
 * provider for the given coroutine scope.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items.add

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.items.add.AddItemToPlaylistUseCaseProvider

@Singleton
class AddItemToPlaylistViewModelManagerProvider @Inject constructor(
    private val addItemToPlaylistUseCaseProvider: AddItemToPlaylistUseCaseProvider
) {

    /**
     * Each call returns a fresh manager, so callers never share pending track or playlist state.
     */
    fun providesAddItemToPlaylistViewModelManager(scope: CoroutineScope) = AddItemToPlaylistViewModelManager(
        addItemToPlaylistUseCaseProvider.providesAddItemToPlaylistUseCase(scope)
    )
}
