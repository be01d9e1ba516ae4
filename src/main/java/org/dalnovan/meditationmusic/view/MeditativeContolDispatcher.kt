/*
 * Defers fast-forward, rewind and seek commands, muting the player until they run. Each dispatch
 * call stores the player and action, then reposts one main-thread runnable that later passes the
 * newest action to the default dispatcher and sets the volume back to 1.
 */
package org.dalnovan.meditationmusic.view

import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player
import com.mm.common.Loggable

class MeditativeContolDispatcher(
    fastForwardIncrementMs: Long,
    rewindIncrementMs: Long
) :
    DefaultControlDispatcher(fastForwardIncrementMs, rewindIncrementMs), Loggable {
    private var player: Player? = null

    /**
     * Mutes the player and runs only the latest control action after a short delay
     * */
    private fun posDelay(action: ControlAction) {
        player?.volume = 0f
        delayedAction = action
        // Dropping the pending runnable makes bursts coalesce: a fast-forward at 0 ms then a seek
        // at 5 ms runs only the seek, about 10 ms after the second call.
        volumeHandler.removeCallbacks(volumeRunnable)
        volumeHandler.postDelayed(volumeRunnable, VOLUME_RUNNABLE_DELAY)
    }

    override fun dispatchFastForward(player: Player): Boolean {
        this.player = player
        posDelay(ControlAction.FastForward)
        // Returns false at once; the real dispatch happens later in volumeRunnable.
        return false
    }

    override fun dispatchRewind(player: Player): Boolean {
        this.player = player
        posDelay(ControlAction.Rewind)
        return false
    }

    override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
        this.player = player
        posDelay(ControlAction.Seek(windowIndex, positionMs))
        return false
    }

    private val volumeHandler = Handler(Looper.getMainLooper())
    /**
     * Placeholder until the first dispatch; the runnable is posted only after posDelay overwrites
     * it.
     */
    private var delayedAction: ControlAction = ControlAction.Rewind
    private val volumeRunnable = Runnable {
        when (delayedAction) {
            is ControlAction.FastForward -> player?.also {
                super.dispatchFastForward(it)
            }
            is ControlAction.Rewind -> player?.also {
                super.dispatchRewind(it)
            }
            is ControlAction.Seek -> {
                // Explicit cast because a mutable property cannot be smart-cast.
                val seek = delayedAction as ControlAction.Seek
                player?.also {
                    super.dispatchSeekTo(it, seek.windowIndex, seek.positionMs)
                }
            }
        }
        player?.volume = 1f
    }

    companion object {
        private const val VOLUME_RUNNABLE_DELAY = 10L
    }

    private sealed class ControlAction {
        object FastForward : ControlAction()
        object Rewind : ControlAction()
        data class Seek(val windowIndex: Int, val positionMs: Long) : ControlAction()
    }
}
