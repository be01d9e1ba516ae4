/*
 * Holds a favorite-track record read from Firestore and builds it from a document snapshot. The
 * companion extension reads each field by name, applies its own fallbacks and passes the values to
 * the constructor. Equality and hashing cover every constructor field, including both timestamps.
 */
package org.dalnovan.meditationmusic.model.favorite.dto

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.PropertyName
import org.dalnovan.meditationmusic.common.extensions.getTimestampOrNull

///this data class represent data that comes from FireBase
data class NetworkFavoriteDTO(
	@PropertyName(
		"deviceID"
	) var deviceID: String = "",
	@PropertyName(
		"deviceName"
	) var deviceName: String = "",
	@JvmField @PropertyName(
		"isRecordActive"
	)
	var isRecordActive: Boolean = true,
	@PropertyName("sequence")
	var sequence: Long = 0,
	@PropertyName("timestamp")
	var timestamp: Timestamp = Timestamp.now(),
	@PropertyName("migrationDate")
	val migrationDate: Timestamp? = Timestamp.now(),


	@JvmField @PropertyName(
		"trackID"
	)
	var id: Long = 123343,
	@PropertyName(
		"deviceType"
	) var deviceType: String = "Android"
) {
	/**
	 * Two records of the same track are unequal if any field differs, including either timestamp.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NetworkFavoriteDTO) return false
		if (deviceID != other.deviceID) return false
		if (deviceName != other.deviceName) return false
		if (isRecordActive != other.isRecordActive) return false
		if (sequence != other.sequence) return false
		if (timestamp != other.timestamp) return false
		if (migrationDate != other.migrationDate) return false
		if (id != other.id) return false
		if (deviceType != other.deviceType) return false
		return true
	}

	/**
	 * Combines the same eight fields as equals, in the same order; a null migrationDate
	 * contributes 0.
	 */
	override fun hashCode(): Int {
		var result = deviceID.hashCode()
		result = 31 * result + deviceName.hashCode()
		result = 31 * result + (if (isRecordActive) 1 else 0)
		result = 31 * result + sequence.hashCode()
		result = 31 * result + timestamp.hashCode()
		result = 31 * result + (migrationDate?.hashCode() ?: 0)
		result = 31 * result + id.hashCode()
		result = 31 * result + deviceType.hashCode()
		return result
	}

	companion object {
		fun DocumentSnapshot.toNetworkFavoriteDTO(): NetworkFavoriteDTO {
			// These fallbacks differ from the constructor defaults: a missing trackID gives 0
			// rather than 123343, and a missing isRecordActive gives false rather than true.
			val id = getLong("trackID") ?: 0
			val isActive = getBoolean("isRecordActive") ?: false
			val deviceId = getString("deviceID") ?: ""
			val deviceName = getString("deviceName") ?: ""
			// A missing timestamp takes the current time, but a missing migrationDate stays null
			// instead of taking the constructor's default of now.
			val timestamp = getTimestampOrNull("timestamp") ?: Timestamp.now()
			val sequence = getLong("sequence") ?: 0
			val migrationDate = getTimestampOrNull("migrationDate")

			// Arguments are positional, so their order must follow the constructor. A missing
			// deviceType falls back to "Android".
			return NetworkFavoriteDTO(
				deviceId,
				deviceName,
				isActive,
				sequence,
				timestamp,
				migrationDate,
				id,
				getString("deviceType") ?: "Android",
			)
		}
	}

}
