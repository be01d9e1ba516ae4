/*
 * Builds the playback stack: a local ExoPlayer and, when a cast context is available, a
 * CastPlayer, both wrapped in a CompositePlayer. A media3 MediaSession is placed over that
 * composite. providesPlayer must run in a coroutine because getting the cast context suspends. The
 * session's activity intent opens the app with a marker extra.
 */
package org.dalnovan.meditationmusic.player

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.DefaultMediaItemConverter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import com.mm.common.Loggable
import javax.inject.Inject
import javax.inject.Singleton
import org.dalnovan.meditationmusic.common.REQUEST_CODE_MEDIA_NOTIFICATION
import org.dalnovan.meditationmusic.common.SEEK_BACK_MS
import org.dalnovan.meditationmusic.common.SEEK_FORWARD_MS
import org.dalnovan.meditationmusic.ui.activity.MainActivity

@Singleton
class MmPlayerProvider @Inject constructor(
    private val castContextProvider: CastContextProvider
) : Loggable {

    private fun getMediaSession(context: Context, player: Player, sessionCallback: MediaSession.Callback): MediaSession {
        // FLAG_IMMUTABLE needs API 23 (M). Older devices get 0, so only FLAG_UPDATE_CURRENT is
        // OR-ed in.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
        // The package's launch intent is used when there is one, with MainActivity as the
        // fallback. Either way it gets the marker extra.
        val sessionIntent = (context.packageManager.getLaunchIntentForPackage("org.dalnovan.meditationmusic")
            ?: Intent(context, MainActivity::class.java)).also {
                it.putExtra("extra-player-notification-local", true)
            }

        return MediaSession.Builder(context, player)
            .setSessionActivity(
                PendingIntent.getActivity(context, REQUEST_CODE_MEDIA_NOTIFICATION, sessionIntent, pendingFlags or PendingIntent.FLAG_UPDATE_CURRENT)
            )
            .setCallback(sessionCallback)
            .build()
    }

    private suspend fun getPlayer(context: Context): CompositePlayer {
        log("getPlayer")
        // The true argument lets ExoPlayer handle audio focus itself.
        val player = ExoPlayer.Builder(context)
            .setAudioAttributes(AudioAttributes.DEFAULT, true)
            .setSeekBackIncrementMs(SEEK_BACK_MS)
            .setSeekForwardIncrementMs(SEEK_FORWARD_MS)
            .build()

        val castContext = castContextProvider.getCastContext()
        log("getPlayer: castContext $castContext")

        // The cast player is null when no cast context is returned, and CompositePlayer receives
        // that null.
        val castPlayer = castContext?.let {
            CastPlayer(it, DefaultMediaItemConverter(), SEEK_BACK_MS, SEEK_FORWARD_MS)
        }
        return CompositePlayer(player, castPlayer)
    }

    suspend fun providesPlayer(context: Context, sessionCallback: MediaSession.Callback): Pair<CompositePlayer, MediaSession> {
        val provider = getPlayer(context)
        // The session wraps the composite, not the ExoPlayer, so session commands reach whichever
        // player the composite uses.
        val mediaSession = getMediaSession(context, provider, sessionCallback)

        return Pair(provider, mediaSession)
    }

    /**
     * Prefixes each message with a tag for log filtering.
     */
    override fun log(msg: String) {
        super.log("[CASTCONT]: $msg")
    }
}
