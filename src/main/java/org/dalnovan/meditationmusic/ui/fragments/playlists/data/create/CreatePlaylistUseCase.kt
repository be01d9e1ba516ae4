/*
 * Contract for creating a playlist whose progress and outcome are reported through a StateFlow of
 * ActionState.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.create

import kotlinx.coroutines.flow.StateFlow

import org.dalnovan.meditationmusic.ui.fragments.playlists.ActionState

interface CreatePlaylistUseCase {

    fun getStateObservable(): StateFlow<ActionState>

    fun createPlaylist(name: String, isPrivate: Boolean)
}
