package org.dalnovan.meditationmusic.player

import androidx.media3.session.MediaSession
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.dalnovan.meditationmusic.common.RemoteLogger
import org.dalnovan.meditationmusic.common.RemoteLoggerStub

/**
 * Hosts the media session of [MmPlayerManager], so controllers (AbsMediaActivity, the system media
 * controls) reach the player and media3 posts the playback notification. It also runs the sleep
 * timer for as long as it lives.
 */
@AndroidEntryPoint
class PlayerService2 : Hilt_PlayerService2(), RemoteLoggerStub, Loggable {

    @Inject
    lateinit var playerManager: MmPlayerManager

    @Inject
    lateinit var timerManager: TimerManager

    @Inject
    lateinit var remoteLogger: RemoteLogger

    override val remoteLoggerGet: RemoteLogger
        get() = remoteLogger

    override fun onCreate() {
        // super.onCreate injects the fields first.
        super.onCreate()
        playerManager.create()
        timerManager.create()
        setRemoteMessage("onCreate")
    }

    /**
     * Null until MmPlayerManager.create has built the session; a controller asking before that is
     * turned down.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        log("onGetSession: ${controllerInfo.packageName}")
        return playerManager.mediaSession
    }

    override fun onDestroy() {
        timerManager.destroy()
        playerManager.release()
        setRemoteMessage("onDestroy")
        super.onDestroy()
    }

    override fun log(msg: String) {
        super.log("[MM_PLAYER]: $msg")
    }
}
