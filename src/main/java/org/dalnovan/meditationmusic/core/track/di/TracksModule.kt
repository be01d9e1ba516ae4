/*
 * Dagger module that binds TracksRepositoryImpl as a singleton-scoped TracksRepository, so
 * everything that injects the interface shares one implementation.
 */
package org.dalnovan.meditationmusic.core.track.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.core.track.domain.repository.TracksRepositoryImpl

@Module
abstract class TracksModule {
    @Binds
    @Singleton
    abstract fun bindsTracksRepository(
        repositoryImpl: TracksRepositoryImpl
    ): TracksRepository
}
