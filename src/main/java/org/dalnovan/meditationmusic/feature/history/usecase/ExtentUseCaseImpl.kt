/*
 * Turns a playback position and duration into a percentage and posts it to the listening-history
 * repository without blocking the caller. sendExtent computes the value with calculateExtent and
 * passes it to setExtent. setExtent launches the write on the IO dispatcher in the process-scoped
 * coroutine scope.
 */
package org.dalnovan.meditationmusic.feature.history.usecase

import com.mm.common.Loggable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.core.history.data.repository.ListeningHistoryRepository
import org.dalnovan.meditationmusic.di.ProcessScope

class ExtentUseCaseImpl @Inject constructor(
    @ProcessScope private val scope: CoroutineScope,
    private val repository: ListeningHistoryRepository
) : ExtentUseCase, Loggable {

  override fun log(msg: String) {
    super.log("[LHISTORY]: $msg")
  }

  // Percentage of the track played; -1 when position or duration is unknown.
  private fun calculateExtent(currentPosition: Long, totalDuration: Long): Float {
    // Both inputs are milliseconds and are cut to whole seconds before dividing, then 1 is added.
    // For example, 30000 of 120000 gives 30 / 120 * 100 + 1 = 26.
    return if (currentPosition != -1L && totalDuration != -1L) {
      (TimeUnit.MILLISECONDS.toSeconds(currentPosition)
          .toFloat() / TimeUnit.MILLISECONDS.toSeconds(totalDuration) * 100 + 1f)
          .apply { msg("setCurrentExtent: $this") }
    } else -1f
  }

  private fun setExtent(trackId: Long, extent: Float) {
    scope.launch(Dispatchers.IO) {
      // The extent is posted as given, including -1 when position or duration was unknown.
      repository.post(trackId, true, extent)
    }
  }

  override fun sendExtent(trackId: Long, currentPosition: Long, totalDuration: Long) {
    setExtent(trackId, calculateExtent(currentPosition, totalDuration))
  }
}
