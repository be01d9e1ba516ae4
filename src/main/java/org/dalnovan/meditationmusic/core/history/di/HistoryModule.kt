/*
 * Dagger module that supplies ListeningHistoryRepositoryImpl wherever a ListeningHistoryRepository
 * is injected.
 */
package org.dalnovan.meditationmusic.core.history.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import org.dalnovan.meditationmusic.core.history.data.repository.ListeningHistoryRepository
import org.dalnovan.meditationmusic.core.history.domain.repository.ListeningHistoryRepositoryImpl

@Module
internal abstract class HistoryModule {

    @Binds
    @Singleton
    abstract fun bindsHistoryRepository(
        repositoryImpl: ListeningHistoryRepositoryImpl,
    ): ListeningHistoryRepository
}
