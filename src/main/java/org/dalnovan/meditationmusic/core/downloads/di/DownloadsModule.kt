/*
 * Dagger module that supplies DownloadsRepositoryImpl wherever DownloadsRepository is injected, as
 * one shared instance within the singleton-scoped component.
 */
package org.dalnovan.meditationmusic.core.downloads.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import org.dalnovan.meditationmusic.core.downloads.data.repository.DownloadsRepository
import org.dalnovan.meditationmusic.core.downloads.domain.repository.DownloadsRepositoryImpl

@Module
abstract class DownloadsModule {

    @Binds
    @Singleton
    abstract fun bindsDownloadsRepository(repositoryImpl: DownloadsRepositoryImpl): DownloadsRepository
}
