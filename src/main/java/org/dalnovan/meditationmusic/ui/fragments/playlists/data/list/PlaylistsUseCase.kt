/*
 * Contract for observing playlists: a flow of playlist lists, plus a state flow that always holds
 * one current status.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity

interface PlaylistsUseCase {
    val itemsObservable: Flow<List<PlaylistEntity>>
    val stateObservable: StateFlow<State>


    /**
     * PlaylistsUseCaseImpl starts at Na and only ever sets Error.
     */
    sealed class State {
        object Loading : State()
        data class Error(val msg: String) : State()
        object Success: State()
        object Na : State()
    }

}
