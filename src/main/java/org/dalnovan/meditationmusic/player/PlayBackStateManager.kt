/*
 * Turns Media3 Player.Listener callbacks from the attached player into a single PlayBackState and
 * publishes it as both a StateFlow and LiveData. Each callback reads the player's playbackState,
 * playWhenReady or isPlaying and writes playBackState. It then calls deliverPlayBackState, which
 * publishes only when the value differs from the last one published. notify lets callers set a
 * state directly through the same path. Setting player moves the listener registration from the
 * old player to the new one.
 */
package org.dalnovan.meditationmusic.player

import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.google.android.gms.cast.framework.CastContext
import com.mm.common.Loggable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Maps player callbacks to [PlayBackState] values and publishes only the changes.
 */
@Singleton
class PlayBackStateManager
@Inject constructor() : Player.Listener, Loggable {

  internal var player: Player? = null
    // Detaching first means only one player at a time drives the state; setting null stops all
    // callbacks.
    @UiThread set(value) {
      log("setPlayer $value")
      field?.removeListener(this)
      field = value
      field?.addListener(this)
    }

  /**
   * Flag for locking notifications
   */
  private var isWaitingForPlayer = false

  private val _playBackStateFlow = MutableStateFlow(PlayBackState.None)

  val playBackStateFlow: StateFlow<PlayBackState> = _playBackStateFlow

  val playBackStateObservable: LiveData<PlayBackState> = _playBackStateFlow.asLiveData()

  /** For storing last notified playback state */
  private var previousPlayBackState: PlayBackState = PlayBackState.None

  /**
   * Internal variable for detecting any change of playback state.
   * Call `notify(PlayBackState)` for changing the value.
   */
  private var playBackState: PlayBackState = PlayBackState.None

  // While isWaitingForPlayer is true, the new state is kept in playBackState but not published.
  // previousPlayBackState is left unchanged, so the next delivery after the lock still sees the
  // difference.
  private fun deliverPlayBackState() {
    if (isWaitingForPlayer) {
      log("deliverPlayBackState: notifications locked. Skipping ${playBackState}")
      return
    }
    if (previousPlayBackState != playBackState) {
      log("deliverPlayBackState:  $playBackState")
      previousPlayBackState = playBackState
      _playBackStateFlow.value = playBackState
    }
  }

  // -1 when no player is attached; it matches no branch in the callbacks, so nothing changes.
  private val playState: Int
    get() = player?.playbackState ?: -1

  private val isPlayStateReady: Boolean
    get() = player?.playWhenReady ?: false

  /**
   * Removes the observers of [lifecycleOwner] from the playback state observable
   */
  fun removeObservers(lifecycleOwner: LifecycleOwner) {
    // Only LiveData observers are removed; collectors of playBackStateFlow are unaffected.
    playBackStateObservable.removeObservers(lifecycleOwner)
  }

  fun isLoading(): Boolean = playBackState.isLoading()

  fun isPlaying(): Boolean = playBackState.isPlaying()

  fun notify(state: PlayBackState) {
    this.playBackState = state
    deliverPlayBackState()
  }

  fun onDestroy() {

  }

  override fun onIsPlayingChanged(isPlaying: Boolean) {
    super.onIsPlayingChanged(isPlaying)
    when (playState) {
      Player.STATE_IDLE -> {
        playBackState = PlayBackState.None
        deliverPlayBackState()
      }
      Player.STATE_BUFFERING -> {
        // Buffering with playWhenReady false gives Buffering, and with it true gives Loading; both
        // count as isLoading.
        playBackState =
        if (!isPlayStateReady) PlayBackState.Buffering else PlayBackState.Loading
        deliverPlayBackState()
      }
      Player.STATE_READY -> {
        playBackState =
        if (isPlaying) PlayBackState.Playing else PlayBackState.Paused
        deliverPlayBackState()
      }
      Player.STATE_ENDED -> {
        // Here STATE_ENDED reports Ended, as onPlaybackStateChanged does, so the callback order
        // does not change the value.
        playBackState = PlayBackState.Ended
        deliverPlayBackState()
      }
    }
    msg("onIsPlayingChanged: isPlaying $isPlaying, playbackState ${player?.playbackState}, playWhenReady ${player?.playWhenReady}")
  }

  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    super.onPlayWhenReadyChanged(playWhenReady, reason)
    // While buffering, playWhenReady changes are ignored and later state callbacks set the value.
    // Otherwise only a user request maps directly: for example, playWhenReady false in STATE_READY
    // publishes Paused.
    when (playState) {
      Player.STATE_BUFFERING -> {
        // early exit. Buffering process is ongoing
      }
      else -> {
        when (reason) {
          Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> {
            playBackState =
            if (playWhenReady) PlayBackState.Playing else PlayBackState.Paused
            deliverPlayBackState()
          }
          else -> {
          }
        }
      }
    }
    msg("onPlayWhenReadyChanged: playWhenReady $playWhenReady, reason $reason")
  }

  override fun onPlaybackStateChanged(state: Int) {
    super.onPlaybackStateChanged(state)
    when (state) {
      Player.STATE_IDLE -> {
        // For a cast-backed CompositePlayer, the remote client's idle reason decides:
        // CAST_MEDIA_REASON_FINISHED gives Ended, and any other value or a missing session gives
        // None.
        playBackState = if (player is CompositePlayer && (player as CompositePlayer).isCast()) {
          val exitReason = CastContext.getSharedInstance()
            ?.sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.idleReason

          when (exitReason) {
            CAST_MEDIA_REASON_FINISHED -> PlayBackState.Ended
            else -> PlayBackState.None
          }
        } else {
          PlayBackState.None
        }
        deliverPlayBackState()
      }
      Player.STATE_BUFFERING -> {
        playBackState =
        if (!isPlayStateReady) PlayBackState.Buffering else PlayBackState.Loading
        deliverPlayBackState()
      }
      Player.STATE_READY -> {
        // Only Paused is published here; Playing in STATE_READY comes from onIsPlayingChanged.
        // With no player attached the comparison is false and nothing is set.
        if (player?.isPlaying == false) {
          playBackState = PlayBackState.Paused
          deliverPlayBackState()
        }
      }
      Player.STATE_ENDED -> {
        playBackState = PlayBackState.Ended
        deliverPlayBackState()
      }
    }
    msg("onPlaybackStateChanged: state $state, ${player?.currentPosition}")
  }

  override fun onPlayerError(error: PlaybackException) {
    super.onPlayerError(error)

    // Errors reset to None; if the state was already None, nothing is published.
    playBackState = PlayBackState.None
    deliverPlayBackState()
  }

  companion object {
    private const val CAST_MEDIA_REASON_FINISHED = 1
  }
}
