/*
 * Dagger assisted factory that builds HeroUseCaseImpl bound to a scope supplied by the caller.
 */
package org.dalnovan.meditationmusic.feature.hero.usecase

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface HeroUseCaseFactory {
    fun create(scope: CoroutineScope): HeroUseCaseImpl
}
