/*
 * Room table row for one track in a user's playlist; the composite key allows each track at most
 * once per user playlist.
 */
package org.dalnovan.meditationmusic.core.playlists.items.data.dto

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
    tableName = "playlist_items",
    primaryKeys = ["userId", "playlistId", "trackId"],
)
data class DbPlaylistItemDto(
    val id: String,
    val userId: String,
    val playlistId: String,
    val trackId: Long,
    val order: Float,
    val isActive: Boolean
)
