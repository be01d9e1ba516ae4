/*
 * Watches the device's default network and passes the value of Utils.getConnectionType to
 * registered listeners on the main thread. On API 24 and later it registers a
 * ConnectivityManager.NetworkCallback, and below that a CONNECTIVITY_CHANGE broadcast receiver.
 * Both only call awaitNetInfo, which debounces events through a main-looper Handler before the
 * runnable notifies every listener. Call registerForNetworkChanges to start, and
 * unregisterFromNetworkChanges or onDestroy to stop; registerListener also delivers the current
 * type at once.
 */
package org.dalnovan.meditationmusic.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.mm.common.Loggable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkStateObserver
@Inject
constructor(@ApplicationContext private val context: Context) : Loggable {

    // NET STATE OBSERVERS //
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    // Typed Any? and checked with is before each use; the same callback is reused across
    // registrations until onDestroy clears it.
    private var networkCallback: Any? = null
    private var networkStateReceiver: BroadcastReceiver? = null
    private val listeners: MutableList<OnNetworkStateChangedListener> = mutableListOf()

    private val networkStateHandler: Handler = Handler(Looper.getMainLooper())
    // The connection type is read again for each listener when the runnable fires, so listeners
    // see the state after the delay, not the state at the event.
    private val networkStateRunnable: Runnable = Runnable {
        listeners.forEach { it.onNetworkStateChanged(Utils.getConnectionType(context)) }
    }

    private fun awaitNetInfo() {
        // Removing the pending post first merges bursts: a lost and an available event 300 ms
        // apart give one notification, one second after the last event.
        networkStateHandler.removeCallbacks(networkStateRunnable)
        // 1 sec delay before notifying listeners
        networkStateHandler.postDelayed(networkStateRunnable, 1 * 1000L)
    }

    fun onDestroy() {
        // Pending runnables are removed before the list is cleared, and nulling the callback makes
        // the next registration build a new one.
        unregisterFromNetworkChanges()
        listeners.clear()
        networkCallback = null
        msg("onDestroy")
    }

    /**
     * Register network state receiver / call back. Starts observing the connectivity state of the app
     */
    fun registerForNetworkChanges() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            msg("observeNetworkChanges: registering NetworkCallback")
            if (networkCallback == null) {
                networkCallback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        awaitNetInfo()
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        awaitNetInfo()
                    }
                }
            }
            val nc = networkCallback
            if (nc is ConnectivityManager.NetworkCallback) {
                connectivityManager?.registerDefaultNetworkCallback(nc)
            }
        } else {
            msg("observeNetworkChanges: registering BroadcastReceiver")
            if (networkStateReceiver == null) {
                networkStateReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        awaitNetInfo()
                    }
                }
            }
            context.registerReceiver(
                networkStateReceiver,
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )
        }
    }

    fun registerListener(listener: OnNetworkStateChangedListener) {
        // There is no check for an existing entry, so a listener added twice is notified twice;
        // unregisterListener removes one entry per call.
        listeners.add(listener) // todo: can we avoid duplicates
        listener.onNetworkStateChanged(Utils.getConnectionType(context)) //callback immediately
        msg("registerListener:: SIZE NOW ${listeners.size}")
    }

    fun unregisterFromNetworkChanges() {
        networkStateHandler.removeCallbacks(networkStateRunnable)
        // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
        // currently registered, for example one that was never registered or was already removed;
        // that exception is only logged.
        try {
            val nc = networkCallback
            if (nc is ConnectivityManager.NetworkCallback) {
                connectivityManager?.unregisterNetworkCallback(nc)
            }
        } catch (e: IllegalArgumentException) {
            info("unregisterFromNetworkChanges", e)
        }
        networkStateReceiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (e: Exception) {
                error("onDestroy", e)
            }
        }
    }

    fun unregisterListener(listener: OnNetworkStateChangedListener) {
        listeners.remove(listener)
        msg("unregisterListener:: SIZE NOW ${listeners.size}")
    }

}
