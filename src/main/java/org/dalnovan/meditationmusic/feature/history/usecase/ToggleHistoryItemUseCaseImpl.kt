/*
 * Flips a track's listening-history flag in the local database, then posts the new state to the
 * remote side, all in a process-scoped coroutine on the IO dispatcher. A track not yet stored
 * locally is fetched first. A failed post flips the record back and publishes Error. A successful
 * post publishes Success.
 */
package org.dalnovan.meditationmusic.feature.history.usecase

import com.mm.common.Loggable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.dalnovan.meditationmusic.core.common.state.SimpleState
import org.dalnovan.meditationmusic.core.history.data.repository.ListeningHistoryRepository
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.di.ProcessScope

class ToggleHistoryItemUseCaseImpl @Inject constructor(
    @ProcessScope private val scope: CoroutineScope,
    private val listeningHistoryRepository: ListeningHistoryRepository,
    private val tracksRepository: TracksRepository,
): ToggleHistoryItemUseCase, Loggable {
    override fun log(msg: String) = super.log("[LHISTORY]: $msg")

    // sharing result state between invocations of this use case
    private val _stateFlow = MutableStateFlow<SimpleState>(SimpleState.Idle)
    override val stateFlow: StateFlow<SimpleState>
        get() = _stateFlow

    /**
     * Returns at once; callers learn the outcome only through stateFlow.
     */
    override fun toggle(trackId: Long) {
        scope.launch(Dispatchers.IO) {
            if (!tracksRepository.contains(trackId)) {
                log("toggleFavorite: fetch.")
                tracksRepository.fetchAndGetById(trackId)
                log("toggleFavorite: fetch completed.")
            }
            // The returned record already holds the flipped flag, so isActive is the new state to
            // send.
            val dbRecord = listeningHistoryRepository.toggleInDb(trackId)
            val isActive = dbRecord.isActive
            log("toggleFavorite: isActive $isActive")
            val extent = dbRecord.extent
            listeningHistoryRepository.post(trackId, isActive, extent.toFloat()).fold(
                {
                    // Post failed
                    val message = it.message
                        ?: "Failed to ${if (isActive) "activate" else "deactivate"} item $trackId"
                    // A second toggleInDb call flips the flag back, undoing the local change.
                    listeningHistoryRepository.toggleInDb(trackId) // return to original state
                    _stateFlow.value = SimpleState.Error(message)
                    // Throws IllegalStateException after Error is published, so collectors see the
                    // error before the coroutine fails.
                    error("toggleFavorite: FAILURE: $message")
                },
                {
                    log("toggleFavorite: SUCCESS")
                    _stateFlow.value = SimpleState.Success
                },
            )
        }
    }
}
