/*
 * Adapts a Dagger module method into a Factory for FavoriteLocalDataSource. get obtains the
 * MmDatabase from its provider and passes it to providesLocalDataSource, which delegates to the
 * FavoritesDataSourceModule singleton.
 */
package org.dalnovan.meditationmusic.core.favorite.data.datasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;

import javax.inject.Provider;

public final class FavoritesDataSourceModule_ProvidesLocalDataSourceFactory implements Factory<FavoriteLocalDataSource> {
  private final Provider<MmDatabase> dbProvider;

  public FavoritesDataSourceModule_ProvidesLocalDataSourceFactory(Provider<MmDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FavoriteLocalDataSource get() {
    return providesLocalDataSource(dbProvider.get());
  }

  public static FavoritesDataSourceModule_ProvidesLocalDataSourceFactory create(
      Provider<MmDatabase> dbProvider) {
    return new FavoritesDataSourceModule_ProvidesLocalDataSourceFactory(dbProvider);
  }

  public static FavoriteLocalDataSource providesLocalDataSource(MmDatabase db) {
    // checkNotNullFromProvides throws if the module method returns null, so a null data source
    // never reaches injected code.
    return Preconditions.checkNotNullFromProvides(FavoritesDataSourceModule.INSTANCE.providesLocalDataSource(db));
  }
}
