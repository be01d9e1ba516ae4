/*
 * Binds the PlayingTrackRepository interface to PlayingTrackRepositoryImpl, which Dagger builds
 * through its Inject constructor and shares as one Singleton-scoped instance.
 */
package org.dalnovan.meditationmusic.core.playback.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import org.dalnovan.meditationmusic.core.playback.data.repository.PlayingTrackRepository
import org.dalnovan.meditationmusic.core.playback.domain.repository.PlayingTrackRepositoryImpl

@Module
abstract class PlaybackModule {

    @Singleton
    @Binds
    abstract fun bindsPlayingTrackRepository(repositoryImpl: PlayingTrackRepositoryImpl): PlayingTrackRepository

}
