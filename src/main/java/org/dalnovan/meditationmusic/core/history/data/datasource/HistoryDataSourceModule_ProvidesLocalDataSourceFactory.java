/*
 * Supplies a ListeningHistoryLocalDataSource built from the MmDatabase: get() pulls the database
 * from its provider and hands it to the static providesLocalDataSource, which delegates to
 * HistoryDataSourceModule.INSTANCE and rejects a null result.
 */
package org.dalnovan.meditationmusic.core.history.data.datasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;

import javax.inject.Provider;

public final class HistoryDataSourceModule_ProvidesLocalDataSourceFactory implements Factory<ListeningHistoryLocalDataSource> {
  /**
   * Resolved on every get() call, so the factory itself never holds a database reference.
   */
  private final Provider<MmDatabase> dbProvider;

  public HistoryDataSourceModule_ProvidesLocalDataSourceFactory(Provider<MmDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ListeningHistoryLocalDataSource get() {
    return providesLocalDataSource(dbProvider.get());
  }

  public static HistoryDataSourceModule_ProvidesLocalDataSourceFactory create(
      Provider<MmDatabase> dbProvider) {
    return new HistoryDataSourceModule_ProvidesLocalDataSourceFactory(dbProvider);
  }

  /**
   * Callable without a factory instance; throws NullPointerException if the module method returns
   * null.
   */
  public static ListeningHistoryLocalDataSource providesLocalDataSource(MmDatabase db) {
    return Preconditions.checkNotNullFromProvides(HistoryDataSourceModule.INSTANCE.providesLocalDataSource(db));
  }
}
