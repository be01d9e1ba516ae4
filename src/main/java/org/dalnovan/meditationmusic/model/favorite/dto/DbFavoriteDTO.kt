/*
 * Room entity for the favorite_tracks table, with one row per track id tied to a user id.
 * Ordering, time and migration fields are stored as Long values, alongside two state flags.
 */
package org.dalnovan.meditationmusic.model.favorite.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.Timestamp
import org.dalnovan.meditationmusic.common.extensions.toMillis

/**
 * The primary key is the track id alone, so two rows cannot share an id even when their userId
 * values differ.
 */
@Entity(tableName = "favorite_tracks")
data class DbFavoriteDTO(

    @PrimaryKey
    val id: Long,

    @ColumnInfo(name = "uid")
    var userId: String,

    @ColumnInfo(name = "sequence")
    var sequence: Long = 0,

    @ColumnInfo(name = "time_stamp")
    var timeStamp: Long = Timestamp.now().toMillis(),

    @ColumnInfo(name = "migration_date")
    var migrationDate: Long = 0,

    @ColumnInfo(name = "is_active")
    var isActive: Boolean = true,

    @ColumnInfo(name = "is_old" )
    var isOld:Boolean = false
) {
    // Only id, user and state flags take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DbFavoriteDTO
        if (id != other.id) return false
        if (userId != other.userId) return false
        if (isActive != other.isActive) return false
        return isOld == other.isOld
    }

    /**
     * Hashes the same four fields that equals compares, so rows that match on id, user and flags
     * hash alike even when sequence or time fields differ.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + isOld.hashCode()
        return result
    }
}
