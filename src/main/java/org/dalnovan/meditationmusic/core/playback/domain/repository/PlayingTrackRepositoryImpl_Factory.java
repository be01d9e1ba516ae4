/*
 * Builds PlayingTrackRepositoryImpl from the playing-track local data source and the tracks
 * repository. get() resolves the two providers, local data source first, and forwards them to
 * newInstance. newInstance calls the constructor directly, so each get() yields a new repository
 * and no null check is applied. The static create and newInstance let callers obtain the factory
 * or an instance without going through get().
 */
package org.dalnovan.meditationmusic.core.playback.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.core.playback.data.datasource.PlayingTrackLocalDataSource;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;

public final class PlayingTrackRepositoryImpl_Factory implements Factory<PlayingTrackRepositoryImpl> {
  private final Provider<PlayingTrackLocalDataSource> localDataSourceProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  public PlayingTrackRepositoryImpl_Factory(
      Provider<PlayingTrackLocalDataSource> localDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
  }

  @Override
  public PlayingTrackRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get(), tracksRepositoryProvider.get());
  }

  public static PlayingTrackRepositoryImpl_Factory create(
      Provider<PlayingTrackLocalDataSource> localDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    return new PlayingTrackRepositoryImpl_Factory(localDataSourceProvider, tracksRepositoryProvider);
  }

  /**
   * Arguments pass through in constructor order.
   */
  public static PlayingTrackRepositoryImpl newInstance(
      PlayingTrackLocalDataSource localDataSource, TracksRepository tracksRepository) {
    return new PlayingTrackRepositoryImpl(localDataSource, tracksRepository);
  }
}
