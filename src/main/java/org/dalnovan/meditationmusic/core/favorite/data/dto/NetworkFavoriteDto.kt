/*
 * Models a favorite as stored in a Firestore document and turns a document snapshot into one.
 * PropertyName gives each property's document field name. Every property has a default, which
 * gives the class a no-argument constructor. The companion extension reads each field by hand
 * instead and fills in fallbacks for missing values.
 */
package org.dalnovan.meditationmusic.core.favorite.data.dto

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.PropertyName

import org.dalnovan.meditationmusic.common.extensions.getTimestampOrNull

data class NetworkFavoriteDto(
    var changeType: DocumentChange.Type = DocumentChange.Type.ADDED,

    @PropertyName("deviceID")
    var deviceId: String = "",

    @PropertyName("deviceName")
    var deviceName: String = "",

    @JvmField
    @PropertyName("isRecordActive")
    var isRecordActive: Boolean = true,

    @PropertyName("sequence")
    var sequence: Long = 0,

    @PropertyName("timestamp")
    var timestamp: Timestamp = Timestamp.now(),

    @PropertyName("migrationDate")
    val migrationDate: Timestamp? = Timestamp.now(),

    @JvmField
    @PropertyName("trackID")
    var id: Long = 123343,

    @PropertyName("deviceType")
    var deviceType: String = "Android",
) {
    companion object {
        /**
         * Missing fields fall back to defaults: trackID and sequence become 0, isRecordActive
         * becomes false rather than the constructor's true, the strings become empty or "Android",
         * and timestamp becomes now. migrationDate stays null.
         */
        fun DocumentSnapshot.toNetworkFavoriteDTO(): NetworkFavoriteDto {
            val trackId = getLong("trackID") ?: 0
            val isRecordActive = getBoolean("isRecordActive") ?: false
            // getString throws when the stored value is not a string. runCatching turns that into
            // null, which then becomes an empty string.
            val deviceId = runCatching { getString("deviceID") }.getOrNull()
            val deviceName = getString("deviceName")
            val timestamp = getTimestampOrNull("timestamp") ?: Timestamp.now()
            val migrationDate = getTimestampOrNull("migrationDate")
            val sequence = getLong("sequence")

            return NetworkFavoriteDto(
                deviceId = deviceId ?: "",
                deviceName = deviceName ?: "",
                isRecordActive = isRecordActive,
                sequence = sequence ?: 0L,
                timestamp = timestamp,
                migrationDate = migrationDate,
                id = trackId,
                deviceType = getString("deviceType") ?: "Android"
            )
        }
    }
}
