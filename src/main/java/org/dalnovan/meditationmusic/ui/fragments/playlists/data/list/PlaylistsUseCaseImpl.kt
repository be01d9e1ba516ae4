/*
 * Turns the selected sort order into playlist lists read from local data, and reports failures of
 * the remote feed through a state flow. Building an instance starts the remote collection in the
 * caller's scope. Only that remote path writes the state.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.list

import com.mm.common.Loggable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCase
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.PlaylistsSort

class PlaylistsUseCaseImpl(
    internal val playlistsRepository: PlaylistsRepository,
    private val sortUseCase: PlaylistsSortUseCase,
    scope: CoroutineScope,
) : PlaylistsUseCase, Loggable {

    /**
     * Starts at Na, and this class replaces it only with Error, never Loading or Success.
     */
    internal val _stateObservable = MutableStateFlow<PlaylistsUseCase.State>(PlaylistsUseCase.State.Na)
    override val stateObservable: StateFlow<PlaylistsUseCase.State> = _stateObservable

    /**
     * This is a getter, so every read builds a new chain. transformLatest cancels the previous
     * local query when a new sort arrives.
     */
    override val itemsObservable: Flow<List<PlaylistEntity>>
        get() = sortUseCase
            .sortObservable
            .transformLatest {
                log("sortUseCase: $it")
                emitAll(
                    when (it) {
                        // For NA nothing is emitted, so collectors keep their last list until a
                        // real sort arrives.
                        PlaylistsSort.NA -> emptyFlow()
                        else -> playlistsRepository.observeLocal(it)
                    }
                )
            }.distinctUntilChanged()


    init {
        // Runs as soon as the object is built and lasts as long as the given scope. Right values
        // are ignored.
        scope.launch(Dispatchers.IO) {
            playlistsRepository.observeRemote().collectLatest { either ->
                if (either.isLeft())
                    either.onLeft {
                        _stateObservable.value = PlaylistsUseCase.State.Error(it.message ?: "Playlists fetch error")

                    }
            }
        }

    }

}
