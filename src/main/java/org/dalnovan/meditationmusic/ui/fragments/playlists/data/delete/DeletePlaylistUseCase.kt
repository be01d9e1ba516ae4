/*
 * Contract for a delete action on one playlist, with its progress exposed as an observable action
 * state.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.delete

import kotlinx.coroutines.flow.StateFlow

import org.dalnovan.meditationmusic.ui.fragments.playlists.ActionState

interface DeletePlaylistUseCase {
    val stateObservable: StateFlow<ActionState>
    fun delete()
}
