/*
 * Remote hero source offering one-shot fetches by date or of defaults, plus a live stream by date,
 * all carrying failures as Left rather than throwing them.
 */
package org.dalnovan.meditationmusic.core.hero.data.datasource

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.hero.data.dto.NetworkHeroDto

interface HeroRemoteDataSource {
    suspend fun getByDate(date: String): Either<Throwable, List<NetworkHeroDto>>
    suspend fun getDefault(): Either<Throwable, List<NetworkHeroDto>>
    fun observeByDate(date:String): Flow<Either<Throwable,List<NetworkHeroDto>>>
}
