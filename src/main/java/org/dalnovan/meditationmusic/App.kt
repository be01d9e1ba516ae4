/*
 * Starts the Application: installs a crash handler, runs Hilt injection, stores a device name in
 * Utils.deviceName and sets up Firebase with offline persistence. The media cache factory is built
 * on first use and then reused.
 */
package org.dalnovan.meditationmusic

import android.app.Application
import android.os.Build
import android.provider.Settings
import androidx.media3.datasource.cache.CacheDataSource
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.HiltAndroidApp
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.player.ExoVideoCacheManager
import unnamed.CustomizedExceptionHandler

@HiltAndroidApp
class App: Hilt_App() {

    override fun onCreate() {
        // Installed before super.onCreate so failures during Hilt injection also reach it.
        Thread.setDefaultUncaughtExceptionHandler(
            CustomizedExceptionHandler("StackTraces")
        )

        super.onCreate()
        getDeviceName()
        FirebaseApp.initializeApp(this)
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }

    val cacheDataSourceFactory: CacheDataSource.Factory by lazy {
        ExoVideoCacheManager(this@App).cacheDataSourceFactory
    }

    private fun getDeviceName() {
        // Tries device_name, then the Bluetooth name from System and then Secure settings, then
        // lock screen owner info; for example, an empty device_name and a Bluetooth name of Studio
        // gives Studio.
        var name = Settings.System.getString(contentResolver, "device_name") ?: ""

        try {
            Utils.deviceName = if (name.isNotEmpty()) name
            else {
                name = Settings.System.getString(contentResolver, "bluetooth_name") ?: ""

                if (name.isNotEmpty()) name
                else {
                    name = Settings.Secure.getString(contentResolver, "bluetooth_name") ?: ""

                    if (name.isNotEmpty()) name
                    else Settings.Secure.getString(contentResolver, "lock_screen_owner_info") ?: ""
                }
            }
        } catch (ex: Throwable) { }

        // Also reached when a lookup throws, so the model name covers both failures and empty
        // results.
        if (Utils.deviceName.isEmpty()) {
            Utils.deviceName = Build.MODEL
        }
    }
}
