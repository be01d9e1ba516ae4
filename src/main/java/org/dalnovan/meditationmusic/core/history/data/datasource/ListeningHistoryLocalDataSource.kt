/*
 * Contract for the on-device listening-history store, keyed by user id and track id. Reads come as
 * a live observed list or one-off lookups; writes take any number of rows through separate upsert,
 * update, insert and delete paths, plus a toggle for whether a record is active.
 */
package org.dalnovan.meditationmusic.core.history.data.datasource

import kotlinx.coroutines.flow.Flow

import org.dalnovan.meditationmusic.core.history.data.dto.DbListeningHistoryData
import org.dalnovan.meditationmusic.core.history.data.dto.DbListeningHistoryItemDto

interface ListeningHistoryLocalDataSource {

    fun observe(userId: String): Flow<List<DbListeningHistoryData>>

    suspend fun find(userId: String, trackId: Long): DbListeningHistoryItemDto?

    suspend fun contains(userId: String, trackId: Long): Boolean

    suspend fun upsert(vararg items: DbListeningHistoryItemDto)

    suspend fun update(vararg items: DbListeningHistoryItemDto)

    suspend fun updateIsActive(userId: String, trackId: Long, isActive: Boolean)

    suspend fun insert(vararg items: DbListeningHistoryItemDto)

    suspend fun delete(vararg items: DbListeningHistoryItemDto)

    suspend fun countOfActive(userId: String): Long

    suspend fun isActive(userId: String, trackId: Long): Boolean
}
