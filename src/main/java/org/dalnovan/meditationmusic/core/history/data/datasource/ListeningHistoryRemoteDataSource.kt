/*
 * Contract for the per-user listening history held in the cloud; each call reports failure as the
 * left side of an Either instead of throwing.
 */
package org.dalnovan.meditationmusic.core.history.data.datasource

import arrow.core.Either

import kotlinx.coroutines.flow.Flow

import org.dalnovan.meditationmusic.core.history.data.dto.NetworkListeningHistoryItemDto

interface ListeningHistoryRemoteDataSource {

    suspend fun observe(): Flow<Either<Throwable, List<NetworkListeningHistoryItemDto>>>

    suspend fun set(trackId: Long, data: Map<String, Any?>): Either<Throwable, Void?>

    suspend fun fetch(limit: Int): Either<Throwable, List<NetworkListeningHistoryItemDto>>
}
