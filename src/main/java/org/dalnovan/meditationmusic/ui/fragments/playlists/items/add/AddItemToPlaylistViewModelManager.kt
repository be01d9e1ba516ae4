/*
 * Holds the chosen track and playlist across the callbacks from AddItemToPlaylistUiManager, and
 * adds the track through the use case once both are known. A direct choice adds the track at once.
 * A wait stores only the track id, and the playlist created later completes the pair. For example,
 * onWaitForAPlaylist(42) followed by onPlaylistCreated(p) adds track 42 to p.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items.add

import com.mm.common.Loggable
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.items.add.AddItemToPlaylistUseCase

class AddItemToPlaylistViewModelManager(
    private val addItemToPlaylistUseCase: AddItemToPlaylistUseCase
) : Loggable, AddItemToPlaylistUiManager.Callback {

    private var chosenPlaylist: PlaylistEntity? = null
    /**
     * -1 means no track is pending.
     */
    private var chosenTrackId: Long = -1

    /**
     * Adds only when a real track id and a non-null playlist are both held; the state is not
     * cleared afterwards.
     */
    private fun addItemToPlaylist() {
        if (chosenTrackId != -1L) {
            chosenPlaylist?.let { addItemToPlaylistUseCase.addItemToPlaylist(it, chosenTrackId) }
        }
    }

    override fun onPlaylistChosen(playlist: PlaylistEntity, trackId: Long) {
        chosenPlaylist = playlist
        chosenTrackId = trackId

        addItemToPlaylist()
    }

    override fun onWaitForAPlaylist(trackId: Long) {
        chosenPlaylist = null
        chosenTrackId = trackId

        log("onWaitForAPlaylist: chosenTrackId $chosenTrackId")
    }

    override fun onPlaylistCreated(playlist: PlaylistEntity?) {
        chosenPlaylist = playlist

        // A null result drops the pending track, so a later playlist cannot pick it up.
        if (playlist == null) {
            chosenTrackId = -1L
        }

        addItemToPlaylist()
    }
}
