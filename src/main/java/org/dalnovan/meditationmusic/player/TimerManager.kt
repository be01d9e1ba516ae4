/*
 * Runs a sleep timer that is switched on and off through a user preference. After create registers
 * it as a preference listener, a change to the timer key starts a one-second CountDownTimer or
 * stops it. Each tick publishes State.On with the total and remaining milliseconds to stateFlow.
 * Each tick also turns on player auto-loop when the timer would outlast the current item. On
 * finish it clears auto-loop, pauses if the timer flag is still on, and resets to Off; destroy
 * stops the timer and unregisters the listener.
 */
package org.dalnovan.meditationmusic.player

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.CountDownTimer
import com.mm.common.Loggable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.dalnovan.meditationmusic.common.UserData

@Singleton
class TimerManager @Inject constructor(
    private val userData: UserData,
    private val playerManager: MmPlayerManager
) : Loggable,
    OnSharedPreferenceChangeListener {

    fun create() {
        log("create")
        userData.registerForPreferencesChange(this)
    }

    fun destroy() {
        log("destroy")
        stop()
        userData.unregisterFromPreferencesChange(this)
    }

    sealed class State {
        object Off : State()
        /**
         * msTotal is the duration the countdown started with, and msTillFinish is the remaining
         * time reported by the latest tick.
         */
        data class On(val msTotal: Long, val msTillFinish: Long) : State()
    }

    private val _stateFlow: MutableStateFlow<State> = MutableStateFlow(State.Off)
    val stateFlow: StateFlow<State> = _stateFlow

    private var timerCountDown: CountDownTimer? = null

    /**
     * This always clears auto-loop, so looping turned on by a tick only lasts while a countdown
     * runs.
     */
    private fun checkLoop() {
        playerManager.setIsAutoLoop(false)
    }

    private fun sendState(state: State) {
        _stateFlow.value = state
    }

    private fun start(duration: Long) {
        log("start")
        // A countdown that is already running is kept, so a repeated on-change doesn't restart it;
        // stop must null the countdown before a new duration can take effect.
        if (timerCountDown != null) {
            return
        }

        startTimerCountDown(duration)
    }

    private fun startTimerCountDown(duration: Long) {
        cancelCountDown()
        timerCountDown = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val timeTillMediaItemFinish = playerManager.timeTillMediaItemFinish
                // This only applies when the user's own auto-loop setting is off and the item's
                // remaining time is known. For example, with 60000 ms left on the timer and 30000
                // ms left in the track, looping is switched on so playback continues until the
                // timer ends.
                if (!userData.isAutoLoop && timeTillMediaItemFinish != null) {
                    if (millisUntilFinished > timeTillMediaItemFinish) {
                        playerManager.setIsAutoLoop(true)
                    }
                }

                sendState(
                    State.On(
                        msTotal = duration,
                        msTillFinish = millisUntilFinished
                    )
                )
            }

            override fun onFinish() {
                checkLoop()

                // The flag is checked again so playback is paused only if the timer is still
                // marked on when the countdown ends.
                if (userData.isTimerOn) {
                    playerManager.pause()
                }
                stop()
            }
        }
        timerCountDown?.start()
    }

    fun stop() {
        log("stop")
        checkLoop()

        // Clearing the stored flag keeps the preference in line with the Off state published
        // below.
        userData.setIsTimer(false)
        cancelCountDown()
        sendState(State.Off)
    }

    private fun cancelCountDown() {
        log("cancelCountDown")
        timerCountDown?.cancel()
        timerCountDown = null
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        log("onSharedPreferenceChanged")

        // Changes to other keys are ignored; the current flag value decides whether to start with
        // the stored duration or to stop.
        if (UserData.isTimerKey(key)) {
            if (userData.isTimerOn) {
                start(userData.timerDuration)
            } else {
                stop()
            }
        }
    }

    override fun log(msg: String) {
        super.log("[TM]: $msg")
    }
}
