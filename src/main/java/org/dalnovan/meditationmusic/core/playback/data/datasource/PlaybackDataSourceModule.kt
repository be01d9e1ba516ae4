/*
 * Dagger module that builds the playing-track local data source around the injected
 * PlayingTrackDao.
 */
package org.dalnovan.meditationmusic.core.playback.data.datasource

import dagger.Module
import dagger.Provides
import download_manager.data.dao.PlayingTrackDao

@Module
object PlaybackDataSourceModule {

    /**
     * This binding has no scope, so each injection creates a new wrapper.
     */
    @Provides
    fun providesPlayingTrackLocalDataSource(
        dao: PlayingTrackDao,
    ): PlayingTrackLocalDataSource {
        return PlayingTrackLocalDataSourceImpl(dao)
    }
}
