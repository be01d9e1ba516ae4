/*
 * Declares remote track access, where fetches by one id, several ids or a series carry failures as
 * a Throwable on the left of Either, and a series can also be observed as a Flow.
 */
package org.dalnovan.meditationmusic.core.track.data.datasource

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.track.data.dto.NetworkTrackDto

interface TrackRemoteDataSource {
    /**
     * A null right value is a fetch that succeeded with no track, kept apart from a failure on the
     * left.
     */
    suspend fun fetchById(id: Long): Either<Throwable, NetworkTrackDto?>

    suspend fun fetchByIds(ids: LongArray): Either<Throwable, List<NetworkTrackDto>>

    suspend fun fetchBySeriesId(id: Long): Either<Throwable, List<NetworkTrackDto>>

    /**
     * Unlike the other members, this count reports failure through Kotlin's Result rather than
     * Either.
     */
    suspend fun fetchServerTracksSize(): Result<Long>

    suspend fun observeBySeriesId(id: Long): Flow<Either<Throwable, List<NetworkTrackDto>>>
}
