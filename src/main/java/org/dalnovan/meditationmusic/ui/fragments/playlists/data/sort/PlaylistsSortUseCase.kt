/*
 * Exposes the current playlists sort as a StateFlow, plus a suspend call that replaces it.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort

import kotlinx.coroutines.flow.StateFlow

import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.PlaylistsSort

interface PlaylistsSortUseCase {
    val sortObservable: StateFlow<PlaylistsSort>
    suspend fun apply(playlistsSort: PlaylistsSort)
}
