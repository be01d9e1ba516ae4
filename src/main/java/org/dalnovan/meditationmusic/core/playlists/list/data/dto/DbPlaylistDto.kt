/*
 * Room entity for the playlist table. Times are stored as Long, and the image list is held as one
 * string in images_joined.
 */
package org.dalnovan.meditationmusic.core.playlists.list.data.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Fields without ColumnInfo take their Kotlin property names as column names.
 */
@Entity(tableName = "playlist")
data class DbPlaylistDto( // DbPlaylistDto - DTO model for playlist stored in the local database.
    @PrimaryKey val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    @ColumnInfo(name = "created_by_user_id")
    val createdBy: String,
    val name: String,
    @ColumnInfo(name = "owner_user_id")
    val ownerUserId: String,
    val isPrivate: Boolean,
    val isActive: Boolean, // record is_active
    @ColumnInfo(name = "images_joined")
    val imagesJoinedToString: String,
)
