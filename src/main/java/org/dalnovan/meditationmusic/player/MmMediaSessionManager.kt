/*
 * Owns at most one MediaSessionCompat at a time and hands it to MediaRouter. initMediaSession
 * replaces any earlier session by deactivating and releasing it first, then creates, wires and
 * activates a new one. releaseMediaSession deactivates and releases the current one.
 */
package org.dalnovan.meditationmusic.player

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.media3.common.Player
import androidx.mediarouter.media.MediaRouter
import com.mm.common.Loggable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.model.MmMediaItem

@Singleton
class MmMediaSessionManager @Inject constructor(
  @ApplicationContext private val context: Context,
  private val mediaRouter: MediaRouter
) : Loggable {

  private var _mediaSession: MediaSessionCompat? = null

  /** The [MediaSessionCompat] object representing this session */
  val mediaSession: MediaSessionCompat?
    get() = _mediaSession

  /**
   * Only onStop is overridden, and it just logs after the default handling.
   */
  private val sessionCallback = object : MediaSessionCompat.Callback() {
    override fun onStop() {
      super.onStop()
      log("sessionCallback: onStop")
    }
  }

  private fun createMediaSession(): MediaSessionCompat {
    return MediaSessionCompat(context, context.getString(R.string.app_name))
  }

  private fun setMediaSessionActive(isActive: Boolean) {
    // Writes isActive only when it differs. With no session the comparison is true, but the
    // safe-call write does nothing.
    if (mediaSession?.isActive != isActive) {
      mediaSession?.isActive = isActive
    }
  }

  fun initMediaSession(player: Player, mediaItem: MmMediaItem) {
    log("initMediaSession: start")

    if (mediaSession != null) {
      log("initMediaSession: previous media session exists!")
      mediaSession?.isActive = false
      mediaSession?.release()
    }

    val session = createMediaSession()
    _mediaSession = session

    session.setCallback(sessionCallback)
    // MediaRouter is given the new session each time, so it follows the replacement rather than
    // the released one.
    mediaRouter.setMediaSessionCompat(session)
    setMediaSessionActive(true)

    log("initMediaSession: done")
  }

  fun releaseMediaSession() {
    // deactivate the media session
    setMediaSessionActive(false)
    // release the media session and the associated resources
    _mediaSession?.release()
  }

  override fun log(msg: String) = super.log("[MM_PLAYER]: $msg")
}
