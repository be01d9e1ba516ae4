/*
 * Dagger module that supplies DownloadsLocalDataSourceImpl wherever DownloadsLocalDataSource is
 * injected.
 */
package org.dalnovan.meditationmusic.core.downloads.data.datasource

import dagger.Binds
import dagger.Module

@Module
internal abstract class DownloadsDataSourceModule {

    @Binds
    abstract fun bindsLocalDataSource(
        sourceImpl: DownloadsLocalDataSourceImpl
    ): DownloadsLocalDataSource
}
