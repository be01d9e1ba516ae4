/*
 * Records how far into the current track playback has got, saving a percentage to the history
 * repository every 14 seconds while playing. Setting player attaches this object as a listener and
 * detaches it from any previous player. Setting playBackState starts a repeating main-looper timer
 * on playing, cancels it on paused or loading, and on ended writes one last value if the timer was
 * running. destroy detaches the player and cancels the timer.
 */
package org.dalnovan.meditationmusic.fragments.history

import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.mm.common.Loggable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.dalnovan.meditationmusic.fragments.history.data.HistoryRepository
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.player.PlayBackState

class ExtentManager @Inject constructor(
    private val historyRepository: HistoryRepository,
) : Player.Listener, Loggable {

    /**
     * True from a successful start until the next stop. The ended case checks it so a final extent
     * is written only when progress was being tracked.
     */
    private var isExtentHandlerRunning: Boolean = false

    var player: Player? = null
        set(value) {
            if (field != null) {
                msg("player: removing listener")
                field?.removeListener(this@ExtentManager)
            }
            field = value
            value?.let {
                it.addListener(this@ExtentManager)
                msg("player: did setup")
            }
        }

    /**
     * The extent is stored under this track's id. When it is null, values are measured but not
     * saved.
     */
    var playingTrack: MediaItem? = null

    var playBackState: PlayBackState = PlayBackState.None
        set(value) {
            field = value
            onPlayBackStateChanged(playBackState = value)
        }

    private val extentHandler: Handler = Handler(Looper.getMainLooper())

    private fun onPlayBackStateChanged(playBackState: PlayBackState) {
        msg("onPlayBackStateChanged: $playBackState")

        when {
            playBackState.isPlaying -> {
                startExtentHandler()
            }

            playBackState.isPaused || playBackState.isLoading -> {
                stopExtentHandler()
            }

            playBackState.isEnded -> {
                if (isExtentHandlerRunning) {
                    stopExtentHandler()
                    setCurrentExtent()
                }
            }
        }
    }

    /**
     * Saves, then re-posts itself, so ticks continue until stopExtentHandler removes them or
     * playWhenReady turns false.
     */
    private val extentRunnable = Runnable {
        setCurrentExtent()
        startExtentHandler()
    }

    private fun setCurrentExtent() {
        val currentPosition = player?.currentPosition ?: -1L
        val duration = player?.duration ?: -1L

        // Skips saving when there is no player or the duration is unknown (C.TIME_UNSET).
        if (currentPosition != -1L && duration != -1L && duration != C.TIME_UNSET) {
            val currentDurationInSeconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
            val totalDurationInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration)

            // Percent of whole seconds played, plus one. For example, 84 s of a 600 s track gives
            // 84/600*100+1 = 15.0.
            val extent = currentDurationInSeconds.toFloat() / totalDurationInSeconds * 100 + 1

            msg("setCurrentExtent: $extent")
            setExtent(extent)
        }

    }

    private fun setExtent(extent: Float) {
        playingTrack?.let {
            historyRepository.setExtent(
                trackId = it.id,
                extent = extent,
            )
        }
    }

    private fun startExtentHandler() {
        // Does nothing unless the player intends to play, and leaves isExtentHandlerRunning
        // unchanged.
        if (player?.playWhenReady == true) {
            isExtentHandlerRunning = true
            // Removing first keeps at most one pending post, so repeated playing states don't
            // stack timers.
            extentHandler.removeCallbacks(extentRunnable)
            msg("startExtentHandler")
            extentHandler.postDelayed(extentRunnable, EXTENT_MEASURE_DURATION)
        }
    }

    private fun stopExtentHandler() {
        msg("stopExtentHandler")
        isExtentHandlerRunning = false
        extentHandler.removeCallbacks(extentRunnable)
    }

    fun destroy() {
        player = null
        stopExtentHandler()
    }

    companion object {
        private const val EXTENT_MEASURE_DURATION = 14000L
    }
}
