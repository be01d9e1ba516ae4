/*
 * Supplies a PlaylistItemsLocalDataSource backed by a PlaylistItemsDao: get() resolves the DAO and
 * passes it to the static providesLocalDataSource, which asks
 * PlaylistItemsDataSourceModule.INSTANCE for the object.
 */
package org.dalnovan.meditationmusic.core.playlists.items.data.datasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.dao.PlaylistItemsDao;

import javax.inject.Provider;

public final class PlaylistItemsDataSourceModule_ProvidesLocalDataSourceFactory implements Factory<PlaylistItemsLocalDataSource> {
  private final Provider<PlaylistItemsDao> daoProvider;

  public PlaylistItemsDataSourceModule_ProvidesLocalDataSourceFactory(
      Provider<PlaylistItemsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public PlaylistItemsLocalDataSource get() {
    return providesLocalDataSource(daoProvider.get());
  }

  public static PlaylistItemsDataSourceModule_ProvidesLocalDataSourceFactory create(
      Provider<PlaylistItemsDao> daoProvider) {
    return new PlaylistItemsDataSourceModule_ProvidesLocalDataSourceFactory(daoProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException by
   * checkNotNullFromProvides, so callers always receive a non-null data source.
   */
  public static PlaylistItemsLocalDataSource providesLocalDataSource(PlaylistItemsDao dao) {
    return Preconditions.checkNotNullFromProvides(PlaylistItemsDataSourceModule.INSTANCE.providesLocalDataSource(dao));
  }
}
