/*
 * Supplies TrackLocalDataSource to the dependency graph: get() takes MmDatabase from its provider
 * on every call and hands it to TrackDataSourceModule.providesLocalDataSource. The static method
 * allows the same call without a provider, and checkNotNullFromProvides throws on a null result
 * instead of letting it reach an injection site.
 */
package org.dalnovan.meditationmusic.core.track.data.datasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;

import javax.inject.Provider;

public final class TrackDataSourceModule_ProvidesLocalDataSourceFactory implements Factory<TrackLocalDataSource> {
  private final Provider<MmDatabase> databaseProvider;

  public TrackDataSourceModule_ProvidesLocalDataSourceFactory(Provider<MmDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TrackLocalDataSource get() {
    return providesLocalDataSource(databaseProvider.get());
  }

  public static TrackDataSourceModule_ProvidesLocalDataSourceFactory create(
      Provider<MmDatabase> databaseProvider) {
    return new TrackDataSourceModule_ProvidesLocalDataSourceFactory(databaseProvider);
  }

  public static TrackLocalDataSource providesLocalDataSource(MmDatabase database) {
    return Preconditions.checkNotNullFromProvides(TrackDataSourceModule.INSTANCE.providesLocalDataSource(database));
  }
}
