/*
 * Holds one listening-history entry read from Firestore, with its document change type, the
 * playing device's details and a nullable last-played timestamp.
 */
package org.dalnovan.meditationmusic.core.history.data.dto

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange

data class NetworkListeningHistoryItemDto(
    val changeType: DocumentChange.Type,
    val id: Long,
    val isRecordActive: Boolean,
    val deviceId: String,
    val deviceName: String,
    val deviceType: String,
    val extent: Long,
    val lastPlayedTimestamp: Timestamp?
)
