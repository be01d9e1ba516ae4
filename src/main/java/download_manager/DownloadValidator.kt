/*
 * Checks free storage, battery and network before a download, and each check delegates to Utils.
 */
package download_manager

import android.content.Context
import org.dalnovan.meditationmusic.common.Utils

class DownloadValidator{

    /**
     * The comparison is strict, so a requirement equal to the free space fails.
     */
    fun spaceIsAvailable(requiredLength:Long):Boolean {
        return requiredLength < Utils.getAvailableSpaceInBytes()
    }

    fun isBatteryLevelOk(context: Context):Boolean{

        // Charging always passes; otherwise the level must be at least 10, so 10 passes and 9
        // fails.
        return if (Utils.isBatteryCharging(context)) true else (Utils.getBatteryLevel(context) >= MIN_BATTERY_LEVE_TO_DOWNLOAD)

    }

    fun validateNetworkConnection(context: Context):Boolean{

        return Utils.isNetworkAvailable(context)

    }

    companion object{

        const val MIN_BATTERY_LEVE_TO_DOWNLOAD = 10

    }
}
