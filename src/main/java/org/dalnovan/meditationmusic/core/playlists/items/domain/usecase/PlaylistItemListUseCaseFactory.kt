/*
 * Dagger assisted factory that builds the item-list use case for one playlist id and coroutine
 * scope.
 */
package org.dalnovan.meditationmusic.core.playlists.items.domain.usecase

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface PlaylistItemListUseCaseFactory {
    fun create(
        playlistId: String,
        scope: CoroutineScope
    ): PlaylistItemListUseCaseImpl
}
