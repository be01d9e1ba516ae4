/*
 * Publishes the total number of tracks on the server as a StateFlow. It reuses a count cached in
 * UserData until that count is old enough to fetch again from TracksRepository. Each update() call
 * either republishes the cached value or passes through Loading to a fresh fetch. Only a positive
 * fetched count is stored, and it is stored together with its fetch time. Observers see Idle until
 * the first update() call, then ResultReady or ResultUnknown after each call.
 */
package org.dalnovan.meditationmusic

import com.mm.common.Loggable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository

@Singleton
class ServerTracksCountUseCase @Inject constructor(
    private val tracksRepository: TracksRepository,
    private val userData: UserData,
) : Loggable {
    companion object {
        /**
         * Minimum age in milliseconds that the cached count must reach before update() fetches
         * again.
         */
        private val REFRESH_INTERVAL = TimeUnit.HOURS.toMillis(0)
    }

    private val _stateFlow = MutableStateFlow<State>(State.Idle)
    val stateFlow: StateFlow<State> = _stateFlow

    private fun shouldUpdate(): Boolean {
        val lastUpdatedMs = userData.totalServerTracksSizeLastUpdatedMs
        // -1 marks that no fetch time has ever been stored, so the first call always fetches.
        if (lastUpdatedMs == -1L) {
            return true
        }
        val delay = System.currentTimeMillis() - lastUpdatedMs
        return delay >= REFRESH_INTERVAL
    }

    suspend fun update() {
        if (!shouldUpdate()) {
            log("update: ship update")
            val cachedCount = userData.totalServerTracksSize
            if (cachedCount > 0L) {
                log("update: send cached $cachedCount")
                _stateFlow.value = State.ResultReady(cachedCount)
            } else {
                log("update: result unknown")
                _stateFlow.value = State.ResultUnknown
            }
            return
        }

        log("update: start")
        _stateFlow.value = State.Loading

        val result = tracksRepository.getServerTracksSize()
        result.exceptionOrNull()?.let { error("update", it) }

        // Both a failed result and a null value become -1, so they take the same unknown path as a
        // fetched count of zero.
        val count = result.getOrNull() ?: -1L
        if (count > 0) {
            log("update: fetched tracks count $count")
            // The cache and its timestamp change only on success, so a failed fetch keeps the
            // previous count and its age.
            userData.totalServerTracksSize = count
            userData.totalServerTracksSizeLastUpdatedMs = System.currentTimeMillis()
            _stateFlow.value = State.ResultReady(count)
            return
        }

        log("update: failed to fetch tracks count")
        _stateFlow.value = State.ResultUnknown
    }

    sealed class State {
        object Idle : State()
        object Loading : State()
        data class ResultReady(val size: Long) : State()
        object ResultUnknown : State()
    }
}
