/*
 * Declares the track data contract: observe methods return Flows that give changing views of
 * tracks, while suspend fetch methods report failure as a Left Throwable instead of throwing.
 */
package org.dalnovan.meditationmusic.core.track.data.repository

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

interface TracksRepository {

    /**
     * Takes ids as varargs, unlike fetchByIds, which takes a List; the list and each entry may be
     * null.
     */
    fun observeByIds(vararg ids: Long): Flow<List<TrackEntity?>?>

    suspend fun fetchByIds(ids: List<Long>): Either<Throwable, Unit>

    fun observeBySeriesId(id: Long): Flow<List<TrackEntity?>?>

    fun observeByListId(listId: String): Flow<List<TrackEntity?>?>

    suspend fun migrate(): Boolean

    suspend fun fetchAndGetBySeriesId(id: Long): Either<Throwable, List<TrackEntity?>?>

    suspend fun findById(id: Long): TrackEntity?

    fun observeById(id: Long): Flow<TrackEntity?>

    suspend fun fetchById(id: Long): Either<Throwable, Unit?>

    suspend fun fetchAndGetById(id: Long): Either<Throwable, TrackEntity?>

    suspend fun contains(id: Long): Boolean

    suspend fun getServerTracksSize(): Result<Long?>
}
