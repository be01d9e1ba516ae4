/*
 * Reports how far the current track has been played, by sending its position and duration through
 * ExtentUseCase about every 14 seconds while playback runs. Once a player is set, the manager
 * listens to it and observes PlayBackStateManager's playback state forever. Playing states
 * schedule a report on a main-looper Handler, and each report schedules the next one. Paused and
 * loading states cancel the pending report, and an ended state sends one last report. A player
 * with playWhenReady set is needed for any report to be scheduled, and a playing track must be set
 * or reports are skipped with a log line.
 */
package org.dalnovan.meditationmusic.ui.fragments.history

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.media3.common.C
import androidx.media3.common.Player
import com.mm.common.Loggable
import javax.inject.Inject
import org.dalnovan.meditationmusic.feature.history.usecase.ExtentUseCase
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.player.PlayBackState
import org.dalnovan.meditationmusic.player.PlayBackStateManager

class ExtentManager @Inject internal constructor(
    private val extentUseCase: ExtentUseCase,
    private val playBackStateManager: PlayBackStateManager
) : Player.Listener, Loggable {

    companion object {
        /**
         * Delay in milliseconds before each scheduled report; since each report posts the next,
         * reports repeat at this interval while playing.
         */
        private const val EXTENT_MEASURE_DURATION = 14000L // 14 seconds
    }

    /**
     * True only while a report is scheduled, so an ended state sends a final report only when
     * tracking was active.
     */
    private var isExtentHandlerRunning = false
    private var player: Player? = null
    private var playingTrack: MmMediaItem? = null
    private var playBackState: PlayBackState = PlayBackState.None
    /**
     * Bound to the main looper, so the runnable runs on the main thread.
     */
    private val extentHandler = Handler(Looper.getMainLooper())

    // Reports the current extent and reschedules itself while playback continues
    private val extentRunnable = Runnable {
        setCurrentExtent()
        startExtentHandler()
    }

    private fun onPlayBackStateChanged(playbackState: PlayBackState) {
        log("onPlayBackStateChanged: $playbackState")
        // Only the first matching branch runs; a state matching none leaves any scheduled report
        // as it is.
        when {
            playbackState.isPlaying() -> {
                startExtentHandler()
            }
            playbackState.isPaused() || playbackState.isLoading() -> {
                stopExtentHandler()
            }

            // Stopping before reporting ensures no pending runnable fires after the final report.
            playbackState.isEnded() && isExtentHandlerRunning -> {
                stopExtentHandler()
                setCurrentExtent()
            }
        }
    }

    private fun setCurrentExtent() {
        // Falls back to -1 for both values when no player is attached, and for a duration the
        // player doesn't know.
        val seconds = (player?.currentPosition) ?: -1
        val duration = (player?.duration)?.takeIf { it != C.TIME_UNSET } ?: -1
        val track = this.playingTrack
        // With no track set, nothing is sent for this tick, but the schedule continues.
        if (track == null) {
            log("Track is null!")
        } else {
            extentUseCase.sendExtent(track.id, seconds, duration)
        }
    }

    private fun startExtentHandler() {
        // When no player is set or playWhenReady is false, nothing changes, including any report
        // already posted.
        if (player?.playWhenReady == true) {
            isExtentHandlerRunning = true
            // Removing first keeps at most one pending runnable, so repeated playing states don't
            // stack reports.
            extentHandler.removeCallbacks(extentRunnable)
            log("startExtentHandler")
            extentHandler.postDelayed(extentRunnable, EXTENT_MEASURE_DURATION)
        }
    }

    private fun stopExtentHandler() {
        log("stopExtentHandler")
        isExtentHandlerRunning = false
        extentHandler.removeCallbacks(extentRunnable)
    }


    /**
     * A null emission is handled as PlayBackState.None.
     */
    private val playbackObserver = Observer<PlayBackState> {
        setPlayBackState(it ?: PlayBackState.None)
    }


    /**
     * Detaches from the player, cancels any pending report and drops the forever-observer, which
     * setPlayer(null) alone leaves registered.
     */
    fun destroy() {
        setPlayer(null)
        stopExtentHandler()
        playBackStateManager.playBackStateObservable.removeObserver(playbackObserver)
    }

    override fun log(msg: String) {
        super.log("[LHISTORY]: $msg")
    }

    fun setPlayer(value: Player?) {
        // The old player's listener is removed before the reference is replaced.
        if (this.player != null) {
            log("player: removing listener")
            this.player?.removeListener(this)
        }
        this.player = value
        if (this.player != null) {
            this.player?.addListener(this)
            // Removing before observeForever keeps a single registration however many times a
            // player is set.
            playBackStateManager.playBackStateObservable.removeObserver(playbackObserver)
            playBackStateManager.playBackStateObservable.observeForever(playbackObserver)

            log("player: did setup")
        }

    }

    fun getPlayer(): Player? = this.player


    fun getPlayingTrack(): MmMediaItem? = playingTrack

    fun setPlayingTrack(value: MmMediaItem?) {
        this.playingTrack = value
    }

    fun getPlayBackState(): PlayBackState = playBackState

    /**
     * Every set runs the start/stop logic, even when the value is unchanged.
     */
    fun setPlayBackState(value: PlayBackState) {
        playBackState = value
        onPlayBackStateChanged(playbackState = value)
    }
}
