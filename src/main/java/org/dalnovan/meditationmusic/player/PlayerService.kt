package org.dalnovan.meditationmusic.player

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.model.MmMediaItem

/**
 * Bound service that tells a bound activity which track the player was last given.
 */
@AndroidEntryPoint
class PlayerService : Hilt_PlayerService(), Loggable {

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var timerManager: TimerManager

    private val binder = PlayerServiceBinder()

    inner class PlayerServiceBinder : Binder() {
        /** The item saved by MmPlayerManager.play, null before anything was played. */
        val currentPlayingTrack: MmMediaItem?
            get() = userData.cachedMediaItem
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        log("onBind")
        return binder
    }
}
