/*
 * Contract for renaming a playlist and setting its privacy, with progress exposed as observable
 * state.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.update

import kotlinx.coroutines.flow.StateFlow

import org.dalnovan.meditationmusic.ui.fragments.playlists.ActionState

interface UpdatePlaylistUseCase {
    val stateObservable: StateFlow<ActionState>

    fun update(name: String, isPrivate: Boolean)
}
