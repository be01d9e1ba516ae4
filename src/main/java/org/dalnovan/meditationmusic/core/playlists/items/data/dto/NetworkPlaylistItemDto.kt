package org.dalnovan.meditationmusic.core.playlists.items.data.dto

import com.google.firebase.Timestamp
import com.mm.common.ChangeType

/**
 * Represents an item within a playlist in a Firestore-compatible format.
 *
 * This immutable data class stores metadata about a track's inclusion within a specific playlist.
 *
 * @property id The unique identifier for this playlist item.
 * @property trackId The identifier of the track associated with this item.
 * @property userId The identifier of the user who owns the playlist containing this item.
 * @property createdAt The timestamp indicating when the item was added to the playlist.
 * @property isRecordActive Flag indicating whether the item is currently active.
 * @property order The display order of the item within the playlist.
 * @property changeType The type of change associated with this item for synchronization purposes.
 */
data class NetworkPlaylistItemDto(
        val id: String,
        val trackId: Long,
        val userId: String,
        val createdAt: Timestamp,
        val isRecordActive: Boolean,
        val order: Float,
        val changeType: ChangeType
)
