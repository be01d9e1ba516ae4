/*
 * Checks that the no-internet banner and the activity's network state observer follow changes of
 * the default network. Each test starts the app through AppHost and fakes a change itself: it sets
 * the shadow ConnectivityManager's capabilities for the active network, then calls every
 * registered callback's onAvailable or onLost with that network. It then steps the main looper's
 * clock before each assertion, so any delay the app adds before reacting is covered by those
 * waits.
 */
package org.dalnovan.meditationmusic.common

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import org.dalnovan.meditationmusic.App
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkStateTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    /**
     * Read once when the test instance is built, so each simulated change loses and regains this
     * same Network object.
     */
    private val network = connectivity.activeNetwork!!
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        activity = AppHost.start().get()
    }

    /**
     * Moves the main looper's clock on in 50 ms steps, with 10 ms real sleeps for other threads,
     * until at least [ms] have passed; 1_500 gives 30 steps, and 120 would round up to 3 steps, or
     * 150 ms.
     */
    private fun idle(ms: Long) {
        var t = 0L
        while (t < ms) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(10); t += 50 }
    }

    /** The system reports a change of the default network: Wi-Fi, or none at all. */
    private fun networkChanged(connected: Boolean) {
        // Connected means capabilities with just the Wi-Fi transport; disconnected means null
        // capabilities for the network. These are set before the callbacks run, so a callback that
        // queries the manager sees the new state.
        val caps = if (connected) ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        } else null
        shadowOf(connectivity).setNetworkCapabilities(network, caps)
        shadowOf(connectivity).networkCallbacks.forEach {
            if (connected) it.onAvailable(network) else it.onLost(network)
        }
    }

    private val banner get() = activity.findViewById<View>(R.id.no_internet_banner)!!

    @Test
    fun noInternetBannerFollowsConnectionExceptOnDownloads() {
        assertNotEquals(View.VISIBLE, banner.visibility)
        networkChanged(connected = false)
        idle(1_500)
        assertEquals(View.VISIBLE, banner.visibility)

        // Still offline: the downloads screen must hide the banner, and going back must show it
        // again without any new network event.
        activity.navigate(R.id.downloadsFragment)
        idle(1_000)
        assertNotEquals(View.VISIBLE, banner.visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        idle(1_000)
        assertEquals(View.VISIBLE, banner.visibility)

        networkChanged(connected = true)
        idle(1_500)
        assertNotEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun observerSendsOneUpdatePerBurstAndNoneAfterUnregistering() {
        val seen = mutableListOf<NetConnectionType>()
        activity.networkStateObserver.registerListener(object : OnNetworkStateChangedListener {
            override fun onNetworkStateChanged(connectionType: NetConnectionType) { seen += connectionType }
        })
        // Registration reports the current state at once; clearing drops that report so only later
        // changes are counted.
        seen.clear() // the listener is told the current state at once

        // The loss, followed 500 ms later by a return, must reach the listener only as the single
        // final WIFI report, never as a report of its own.
        networkChanged(connected = false)
        idle(500)
        networkChanged(connected = true)
        idle(1_500)
        assertEquals(listOf(NetConnectionType.WIFI), seen)

        networkChanged(connected = false)
        // Unregistering before the looper runs must keep this pending loss from reaching the
        // listener, so the list still holds one WIFI.
        activity.networkStateObserver.unregisterFromNetworkChanges()
        idle(1_500)
        assertEquals(listOf(NetConnectionType.WIFI), seen)
    }
}
