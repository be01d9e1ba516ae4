/*
 * Toggles a track's favorite flag on the process-wide scope. It makes sure the track is cached,
 * flips the flag in the local database, then posts the new value remotely. Progress goes out
 * through stateFlow as Loading, then Success or Error. A failed post flips the local flag back, so
 * local and remote agree again.
 */
package org.dalnovan.meditationmusic.feature.favorite.usecase

import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.core.common.state.SimpleState
import org.dalnovan.meditationmusic.core.favorite.data.repository.FavoritesRepository
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.di.ProcessScope

/**
 * Calls return at once because the work runs in a launched coroutine, so callers watch stateFlow
 * for the outcome.
 */
class ToggleFavoriteUseCaseImpl @Inject constructor(
    private val favoritesRepository: FavoritesRepository,
    private val tracksRepository: TracksRepository,
    @ProcessScope private val scope: CoroutineScope
) : ToggleFavoriteUseCase, Loggable {

    private val _stateFlow: MutableStateFlow<SimpleState> = MutableStateFlow(SimpleState.Idle)
    /**
     * Read-only view of _stateFlow, so only this class sets the state.
     */
    override val stateFlow: StateFlow<SimpleState> = _stateFlow

    /**
     * Tags every log line from this class so favorite events can be filtered.
     */
    override fun log(msg: String) {
        super.log("[FAVORITES]: $msg")
    }

    override fun toggleFavorite(id: Long) {
        scope.launch(Dispatchers.IO) {
            log("toggleFavorite: $id")

            _stateFlow.value = SimpleState.Loading
            // A track missing from the tracks repository is fetched first, so the toggle always
            // runs after the track is loaded.
            val isCached = tracksRepository.contains(id)
            if (!isCached) {
                log("toggleFavorite: fetch.")
                tracksRepository.fetchAndGetById(id)
                log("toggleFavorite: fetch completed.")
            }
            // toggleInDb returns the new flag, and the error text reads it: true becomes "like",
            // false becomes "dislike".
            val isActive = favoritesRepository.toggleInDb(id)
            log("toggleFavorite: isActive $isActive")
            // A Left whose message is null gets a built message, e.g. "Failed to like item 42"
            // when isActive is true and id is 42.
            favoritesRepository.post(id, isActive, 0).fold(
                ifLeft = {
                    val errMsg = it.message ?: "Failed to ${
                        if (isActive) {
                            "like"
                        } else {
                            "dislike"
                        }
                    } item $id"

                    // Revert the local toggle since the remote update failed
                    favoritesRepository.toggleInDb(id)
                    _stateFlow.value = SimpleState.Error(errMsg)
                    error("toggleFavorite: FAILURE: $errMsg")
                },
                ifRight = {
                    log("toggleFavorite: SUCCESS")
                    _stateFlow.value = SimpleState.Success
                }
            )
        }
    }

    /**
     * Delegates to the id overload, so both entry points share one state flow.
     */
    override fun toggleFavorite(item: TrackEntity) = toggleFavorite(item.id)
}
