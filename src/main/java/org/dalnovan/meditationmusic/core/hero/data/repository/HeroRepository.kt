/*
 * Defines hero data access keyed by a date string: a suspending load that reports failure through
 * Either, a local stream that may emit null, and a remote stream of DTO lists or errors.
 */
package org.dalnovan.meditationmusic.core.hero.data.repository

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.hero.data.dto.NetworkHeroDto
import org.dalnovan.meditationmusic.core.hero.domain.entity.HeroEntity

interface HeroRepository {
    suspend fun getDefault(date: String): Either<Throwable, Unit>
    fun observeLocal(date: String): Flow<HeroEntity?>
    suspend fun observeRemote(date: String): Flow<Either<Throwable, List<NetworkHeroDto>>>
}
