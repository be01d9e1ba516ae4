/*
 * Defines the Room entity row for one favorite, keyed by id, with owner, ordering, time and status
 * fields.
 */
package org.dalnovan.meditationmusic.core.favorite.data.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.firebase.Timestamp

import org.dalnovan.meditationmusic.common.extensions.toMillis

@Entity
data class DbFavoriteDto(

    @PrimaryKey
    val id: Long,
    var userId: String,
    var sequence: Long = 0L,
    var timeStamp: Long = Timestamp.now().toMillis(),
    var migrationDate: Long = 0L,
    var isActive: Boolean = true,
    @ColumnInfo(name = "isOld")
    var isOld: Boolean = false
)
