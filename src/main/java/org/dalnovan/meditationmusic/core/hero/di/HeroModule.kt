/*
 * Tells Dagger to supply HeroRepositoryImpl wherever a HeroRepository is injected, so consumers
 * depend only on the interface.
 */
package org.dalnovan.meditationmusic.core.hero.di

import dagger.Binds
import dagger.Module
import org.dalnovan.meditationmusic.core.hero.data.repository.HeroRepository
import org.dalnovan.meditationmusic.core.hero.domain.repository.HeroRepositoryImpl

@Module
abstract class HeroModule {

    @Binds
    abstract fun bindsHeroRepository(
        repositoryImpl: HeroRepositoryImpl
    ): HeroRepository
}
