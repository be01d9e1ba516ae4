/*
 * Contract for favorites storage: observeLocal streams tracks paired with their stored favorite
 * rows, post reports failure as a Left, and toggleInDb answers with a Boolean.
 */
package org.dalnovan.meditationmusic.core.favorite.data.repository

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

interface FavoritesRepository {
    suspend fun observeRemote()
    fun observeLocal(): Flow<List<Pair<TrackEntity, DbFavoriteDto>>>
    suspend fun post(id:Long, isActive:Boolean, sequence:Int):Either<Throwable, Void?>
    suspend fun toggleInDb(id: Long):Boolean
}
