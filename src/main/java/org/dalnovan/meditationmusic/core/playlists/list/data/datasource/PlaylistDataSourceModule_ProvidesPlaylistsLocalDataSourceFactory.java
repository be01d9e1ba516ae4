/*
 * Supplies PlaylistsLocalDataSource for Dagger by taking a PlaylistsDao from its provider and
 * passing it to PlaylistDataSourceModule.INSTANCE. get() and the static
 * providesPlaylistsLocalDataSource() share this path, with create() wiring the dao provider in.
 */
package org.dalnovan.meditationmusic.core.playlists.list.data.datasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.dao.PlaylistsDao;

import javax.inject.Provider;

public final class PlaylistDataSourceModule_ProvidesPlaylistsLocalDataSourceFactory implements Factory<PlaylistsLocalDataSource> {
  private final Provider<PlaylistsDao> daoProvider;

  public PlaylistDataSourceModule_ProvidesPlaylistsLocalDataSourceFactory(
      Provider<PlaylistsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public PlaylistsLocalDataSource get() {
    return providesPlaylistsLocalDataSource(daoProvider.get());
  }

  public static PlaylistDataSourceModule_ProvidesPlaylistsLocalDataSourceFactory create(
      Provider<PlaylistsDao> daoProvider) {
    return new PlaylistDataSourceModule_ProvidesPlaylistsLocalDataSourceFactory(daoProvider);
  }

  public static PlaylistsLocalDataSource providesPlaylistsLocalDataSource(PlaylistsDao dao) {
    // A null data source from the module is turned into a NullPointerException rather than
    // returned to the graph.
    return Preconditions.checkNotNullFromProvides(PlaylistDataSourceModule.INSTANCE.providesPlaylistsLocalDataSource(dao));
  }
}
