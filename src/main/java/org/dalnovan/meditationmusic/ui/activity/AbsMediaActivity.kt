/*
 * Base activity that connects to the PlayerService2 media session each time it starts and releases
 * the connection when it stops. onStart enables the service component, builds a MediaController
 * asynchronously and hands the result to the subclass through onPlayer. Playback commands go
 * straight to the injected MmPlayerManager. Stopping pauses the player, then stops it and the
 * timer in a lifecycle-bound coroutine.
 */
package org.dalnovan.meditationmusic.ui.activity

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.player.MmMediaItemConverter
import org.dalnovan.meditationmusic.player.MmPlayerManager
import org.dalnovan.meditationmusic.player.PlayerService2
import org.dalnovan.meditationmusic.player.TimerManager

abstract class AbsMediaActivity : AppCompatActivity(), Loggable {

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var timerManager: TimerManager

    @Inject
    lateinit var playerManager: MmPlayerManager

    @Inject
    lateinit var mediaItemConverter: MmMediaItemConverter

    private lateinit var controllerFuture: ListenableFuture<MediaController>
    private var controller: MediaController? = null

    protected fun playMediaItem(item: MmMediaItem) {
        playerManager.play(item)
    }

    /**
     * The pause is followed by a 200 ms delay before stop, and the coroutine is cancelled if the
     * activity's lifecycle ends first.
     */
    protected fun stopPlayMediaItem() {
        lifecycleScope.launch {
            playerManager.pause()
            delay(200)
            playerManager.stop()
            timerManager.stop()
            log("[ST]: stopPlayMediaItem")
        }
    }

    /**
     * Subclasses receive the connected controller, or null when the future isn't done yet.
     */
    abstract fun onPlayer(player: Player?)

    override fun onStart() {
        super.onStart()
        log("onStart")
        initializeController()
    }

    private fun initializeController() {
        log("initializeController")
        val componentName =
            ComponentName(
                this,
                PlayerService2::class.java,
            )

        // The service component is enabled before the token is built so the session can bind to
        // it, and running processes are not killed.
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        val sessionToken = SessionToken(
            this,
            componentName,
        )

        controllerFuture =
            MediaController.Builder(this, sessionToken).buildAsync()

        // The listener runs on the thread that completes the future, because of the direct
        // executor.
        controllerFuture.addListener(
            { setController() },
            MoreExecutors.directExecutor()
        )
    }

    private fun setController() {
        log("setController")
        try {
            this.controller = if (controllerFuture.isDone)
                controllerFuture.get()
            else
                null

            // Failures from get are caught and logged, and onPlayer is not called in that case.
            onPlayer(controller)

            log("setController: success")
        } catch (e: Exception) {
            error("setController", e)
        }
    }

    override fun onStop() {
        super.onStop()
        log("onStop")
        // This releases the future built in onStart, which disconnects the controller, so each
        // start and stop cycle creates a fresh connection.
        MediaController.releaseFuture(controllerFuture)
    }

    override fun log(msg: String) {
        super.log("[MM_PLAYER]: $msg")
    }
}
