/*
 * Exposes a stream of hero entries and an invoke trigger that loads today's entry.
 */
package org.dalnovan.meditationmusic.feature.hero.usecase

import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.hero.domain.entity.HeroEntity

interface HeroUseCase {
    val heroObservable: Flow<HeroEntity>
    operator fun invoke()
}
