package org.dalnovan.meditationmusic.core.common

import com.google.firebase.installations.FirebaseInstallations
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await
import org.dalnovan.meditationmusic.common.Utils

@Singleton
class DeviceInfoProvider @Inject constructor() {

    val deviceType = "Android"
    /**
     * Read again on every access, not cached.
     */
    val deviceName: String
        get() = Utils.getDeviceName()

    /**
     * Callers must handle an empty id, since any failure yields "".
     */
    suspend fun getDeviceId(): String {
        // Falls back to an empty id when the installation id cannot be retrieved
        return try {
            FirebaseInstallations.getInstance().id.await()
        } catch (e: Throwable) {
            ""
        }
    }

}
