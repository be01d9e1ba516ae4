/*
 * Supplies the PlayingTrackLocalDataSource over a PlayingTrackDao: get() resolves the DAO and
 * hands it to the static providesPlayingTrackLocalDataSource, which delegates to
 * PlaybackDataSourceModule.INSTANCE.
 */
package org.dalnovan.meditationmusic.core.playback.data.datasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.dao.PlayingTrackDao;

import javax.inject.Provider;

public final class PlaybackDataSourceModule_ProvidesPlayingTrackLocalDataSourceFactory implements Factory<PlayingTrackLocalDataSource> {
  /**
   * Read once per get() call.
   */
  private final Provider<PlayingTrackDao> daoProvider;

  public PlaybackDataSourceModule_ProvidesPlayingTrackLocalDataSourceFactory(
      Provider<PlayingTrackDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public PlayingTrackLocalDataSource get() {
    return providesPlayingTrackLocalDataSource(daoProvider.get());
  }

  public static PlaybackDataSourceModule_ProvidesPlayingTrackLocalDataSourceFactory create(
      Provider<PlayingTrackDao> daoProvider) {
    return new PlaybackDataSourceModule_ProvidesPlayingTrackLocalDataSourceFactory(daoProvider);
  }

  /**
   * Wraps the module result in checkNotNullFromProvides, so a null data source surfaces as a
   * NullPointerException here instead of at its first use.
   */
  public static PlayingTrackLocalDataSource providesPlayingTrackLocalDataSource(PlayingTrackDao dao) {
    return Preconditions.checkNotNullFromProvides(PlaybackDataSourceModule.INSTANCE.providesPlayingTrackLocalDataSource(dao));
  }
}
