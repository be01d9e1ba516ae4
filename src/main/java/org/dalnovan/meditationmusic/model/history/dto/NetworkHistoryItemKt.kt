/*
 * Maps a network history entry to the local form for a given user, turning its Timestamp into
 * milliseconds and dropping the device fields.
 */
@file:JvmName("NetworkHistoryItemKt")

package org.dalnovan.meditationmusic.model.history.dto

import org.dalnovan.meditationmusic.common.extensions.toMillis

fun NetworkHistoryItem.toDbHistoryItem(userId: String): DbHistoryItem {
    return DbHistoryItem(
        id = id,
        userId = userId,
        isActive = isRecordActive,
        extent = extent,
        lastPlayedTimestamp = lastPlayedTimestamp.toMillis()
    )
}
