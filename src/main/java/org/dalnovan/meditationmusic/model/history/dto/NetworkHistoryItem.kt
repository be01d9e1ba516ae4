/*
 * Describes a history entry as kept in Firestore, with track, device details, extent and a
 * Timestamp, and rebuilds one from a DocumentSnapshot. Every constructor parameter except extent
 * has a default. The reader uses the same fallbacks as DbHistoryItem for trackID, isRecordActive,
 * extent and the timestamp, and uses empty strings for the device id and name.
 */
package org.dalnovan.meditationmusic.model.history.dto

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.PropertyName
import org.dalnovan.meditationmusic.common.extensions.getTimestampOrNull

data class NetworkHistoryItem(
    @JvmField
    @PropertyName("trackID")
    var id: Long = 123343,
    @JvmField
    @PropertyName("isRecordActive")
    var isRecordActive: Boolean = true,
    @PropertyName("deviceID")
    var deviceID: String = "",
    @PropertyName("deviceName")
    var deviceName: String = "",
    @PropertyName("deviceType")
    var deviceType: String = "Android",

    @PropertyName("extent")
    var extent: Long,

    @PropertyName("lastPlayedTimestamp")
    var lastPlayedTimestamp: Timestamp? = Timestamp.now()
)
{
    companion object {
        /**
         * Builds the item field by field, falling back to defaults for missing values.
         */
        fun DocumentSnapshot.toNetworkHistoryItemDTO(): NetworkHistoryItem {
            val trackIdLong = getLong("trackID") ?: 0
            // The fallback here is false, but the constructor default is true, so a reader-built
            // item and a default-built item differ.
            val isRecordActive = getBoolean("isRecordActive") ?: false
            val deviceId = getString("deviceID") ?: ""
            val deviceName = getString("deviceName") ?: ""
            val deviceType = getString("deviceType") ?: "Android"
            // The constructor has no default for extent, so -1 is always passed when the field is
            // absent.
            val extent = getLong("extent") ?: -1
            // lastPlayedTimestamp is nullable in the class, but this reader never passes null.
            val timestamp = getTimestampOrNull("lastPlayedTimestamp") ?: Timestamp.now()

            // A missing deviceType falls back to "Android".
            return NetworkHistoryItem(
                id = trackIdLong,
                isRecordActive = isRecordActive,
                deviceID = deviceId,
                deviceName = deviceName,
                deviceType = deviceType,
                extent = extent,
                lastPlayedTimestamp = timestamp
            )
        }
    }
}
