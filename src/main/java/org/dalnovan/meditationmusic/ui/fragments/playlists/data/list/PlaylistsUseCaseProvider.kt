/*
 * A singleton factory that holds the injected repository and sort use case and builds playlist use
 * cases on demand.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.list

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCase

@Singleton
class PlaylistsUseCaseProvider @Inject constructor(
    private val playlistsRepository: PlaylistsRepository,
    private val sortUseCase: PlaylistsSortUseCase,
) {
    /**
     * Each call creates a new instance that at once starts its own remote collection in the given
     * scope.
     */
    fun providesPlayListsUseCase(scope: CoroutineScope): PlaylistsUseCase {
        return PlaylistsUseCaseImpl(playlistsRepository, sortUseCase, scope)
    }
}
