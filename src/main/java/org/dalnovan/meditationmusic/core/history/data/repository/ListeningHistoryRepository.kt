/*
 * Declares the listening-history contract: sending an item to the remote side, fetching a limited
 * number of items into local storage, and observing local items paired with their tracks.
 */
package org.dalnovan.meditationmusic.core.history.data.repository

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.history.data.dto.DbListeningHistoryItemDto
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

interface ListeningHistoryRepository {
    suspend fun observeRemote()
    /**
     * The Either holds a Throwable on failure and a nullable Void on success.
     */
    suspend fun   post(trackId: Long, isActive: Boolean, extent: Float): Either<Throwable, Void?>
    suspend fun   fetchAndStore(limit: Int)
    fun           observeLocal(): Flow<List<Pair<TrackEntity, DbListeningHistoryItemDto>>>

    suspend fun   toggleInDb(id: Long): DbListeningHistoryItemDto
    suspend fun   localActiveCount(): Long
}
