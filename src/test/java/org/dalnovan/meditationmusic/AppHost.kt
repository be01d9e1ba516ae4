package org.dalnovan.meditationmusic

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.dalnovan.meditationmusic.player.PlayerService2
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the device does for the app and Robolectric does not: it creates the manifest's content
 * providers and starts the media session service that MainActivity binds to. Then the app starts
 * from its launcher activity.
 */
object AppHost {
    /** Held here: the service's lifecycle registry only keeps a weak reference to it. */
    lateinit var playerService: PlayerService2

    /** The billing stand-in's catalogue: the sample offerings, unless -Dmm.purchases.offerings names a file. */
    init {
        if (System.getProperty("mm.purchases.offerings") == null) {
            System.setProperty("mm.purchases.offerings", System.getProperty("user.dir") + "/sample/offerings.json")
        }
    }

    /**
     * Tests that ran before in the same process leave their player services, and so their media
     * sessions, alive; media3 allows one live session per id in a process.
     */
    private fun releaseLeftoverSessions() {
        val sessions = MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP")
            .apply { isAccessible = true }.get(null) as Map<*, *>
        sessions.values.toList().forEach { (it as MediaSession).release() }
    }

    fun bindPlayerService(): PlayerService2 {
        releaseLeftoverSessions()
        val app = ApplicationProvider.getApplicationContext<App>()
        val service = Robolectric.buildService(PlayerService2::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService2::class.java),
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        playerService = service
        return service
    }

    /**
     * A device creates the manifest's content providers as the process starts (androidx.startup's
     * starts ProcessLifecycleOwner); Robolectric creates one only when its authority is asked for.
     * One process runs all the tests here, and androidx.startup initializes once in it: the process
     * lifecycle follows the first test's activity and stays where that one left it (resumed).
     */
    private fun createManifestProviders() {
        val app = ApplicationProvider.getApplicationContext<App>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    }

    fun start(): ActivityController<MainActivity> {
        createManifestProviders()
        bindPlayerService()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The login screen checks the session, then hands over to home after a short delay.
        val host = controller.get().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        SyncTestSupport.idleUntil(100) { host.navController.currentDestination?.id == R.id.mainFragment }
        return controller
    }
}
