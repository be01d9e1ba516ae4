/*
 * Holds a history entry in local form, with the last-played time as a millisecond Long, and builds
 * one from a Firestore DocumentSnapshot. The caller supplies userId because the reader does not
 * take it from the document, and fields that are absent get fixed fallbacks.
 */
package org.dalnovan.meditationmusic.model.history.dto

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.PropertyName
import org.dalnovan.meditationmusic.common.extensions.getTimestampOrNull
import org.dalnovan.meditationmusic.common.extensions.toMillis

data class DbHistoryItem(
    val id: Long,
    var userId: String,
    var isActive: Boolean = true,
    @PropertyName("extent")
    var extent: Long,
    @PropertyName("lastPlayedTimestamp")
    var lastPlayedTimestamp: Long,
) {
    companion object {
        fun DocumentSnapshot.toDbHistoryItem(userId: String): DbHistoryItem {
            val id = getLong("trackID") ?: 0
            // When isRecordActive is absent, it becomes false, even though the constructor default
            // for isActive is true.
            val isRecordActive = getBoolean("isRecordActive") ?: false
            val extent = getLong("extent") ?: -1
            // A null from getTimestampOrNull becomes the current time, so the stored millisecond
            // value always has a value.
            val lastPlayedTimestamp = getTimestampOrNull("lastPlayedTimestamp") ?: Timestamp.now()
            val lastPlayedTimestampMillis = lastPlayedTimestamp.toMillis()

            return DbHistoryItem(id, userId, isRecordActive, extent, lastPlayedTimestampMillis)
        }
    }
}
