/*
 * Contract for local track storage keyed by Long ids. The suspend methods write or read once,
 * while the non-suspend observe methods return Flows that callers collect to follow changes.
 */
package org.dalnovan.meditationmusic.core.track.data.datasource

import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackData
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto
import org.dalnovan.meditationmusic.model.DbPageKeyTrackData

interface TrackLocalDataSource {

    suspend fun delete(vararg items: DbTrackDto)

    suspend fun insert(vararg items: DbTrackDto)

    suspend fun update(vararg items: DbTrackDto)

    /**
     * Unlike insert and update, this decides for each item whether its row already exists.
     */
    suspend fun upsert(vararg items: DbTrackDto)

    suspend fun contains(id: Long): Boolean

    suspend fun findById(id: Long) : DbTrackData?

    suspend fun findBySeriesId(id: Long): List<DbTrackData>

    suspend fun isEmpty(): Boolean

    fun observeById(id: Long): Flow<DbTrackData?>

    /**
     * This is the only lookup keyed by a String list id, and it returns page-key rows rather than
     * plain track data.
     */
    fun observeByListId(listId: String): Flow<List<DbPageKeyTrackData>>

    fun observeBySeriesId(id: Long): Flow<List<DbTrackData>>

    fun observeIds(vararg ids: Long): Flow<List<DbTrackData>>
}
