/*
 * Adds a track to a playlist on an IO coroutine, but only when the repository reports that the
 * track is not already there. The current user's id is read from the user data when the add runs.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.items.add

import com.mm.common.Loggable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepository
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity

class AddItemToPlaylistUseCaseImpl(
    private val scope: CoroutineScope,
    private val repository: PlaylistItemsRepository,
    private val userData: UserData,
) : AddItemToPlaylistUseCase, Loggable {

    override fun addItemToPlaylist(playlist: PlaylistEntity, trackId: Long) {
        scope.launch(Dispatchers.IO) {
            // If the contains check fails, onRight skips the block, so nothing is added and
            // nothing is reported.
            repository.contains(playlist.id, trackId).onRight { exists ->
                if (!exists) repository.add(userData.currentUser?.uid ?: "", playlist.id, trackId)
            }
        }
    }
}
