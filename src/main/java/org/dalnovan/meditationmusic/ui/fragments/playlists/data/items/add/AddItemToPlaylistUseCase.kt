/*
 * Contract for adding a track to a given playlist, with no result returned to the caller.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.items.add

import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity

interface AddItemToPlaylistUseCase {
    fun addItemToPlaylist(playlist: PlaylistEntity, trackId: Long)
}
