/*
 * Declares the remote favorites store: a stream of stored favorites and a write of a field map by
 * id, both reporting failure through Either.
 */
package org.dalnovan.meditationmusic.core.favorite.data.datasource

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.favorite.data.dto.NetworkFavoriteDto

interface FavoriteRemoteDataSource {

    suspend fun observe(): Flow<Either<Throwable, List<NetworkFavoriteDto>>>
    suspend fun set(id: Long, data: Map<String, Any>): Either<Throwable, Void?>
}
