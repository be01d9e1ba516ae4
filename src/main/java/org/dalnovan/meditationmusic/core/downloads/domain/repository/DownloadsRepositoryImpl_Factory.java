/*
 * Creates DownloadsRepositoryImpl objects for Dagger by combining a DownloadsLocalDataSource and a
 * TracksRepository. The two providers are stored at construction; each get call asks both of them
 * and forwards the results to newInstance, which calls the repository constructor in the same
 * order.
 */
package org.dalnovan.meditationmusic.core.downloads.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.core.downloads.data.datasource.DownloadsLocalDataSource;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;

public final class DownloadsRepositoryImpl_Factory implements Factory<DownloadsRepositoryImpl> {
  private final Provider<DownloadsLocalDataSource> localDataSourceProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  public DownloadsRepositoryImpl_Factory(Provider<DownloadsLocalDataSource> localDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
  }

  @Override
  public DownloadsRepositoryImpl get() {
    // Providers are queried in argument order, local data source first, so any construction they
    // trigger happens in that order.
    return newInstance(localDataSourceProvider.get(), tracksRepositoryProvider.get());
  }

  public static DownloadsRepositoryImpl_Factory create(
      Provider<DownloadsLocalDataSource> localDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    return new DownloadsRepositoryImpl_Factory(localDataSourceProvider, tracksRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the repository without going through a
   * factory.
   */
  public static DownloadsRepositoryImpl newInstance(DownloadsLocalDataSource localDataSource,
      TracksRepository tracksRepository) {
    return new DownloadsRepositoryImpl(localDataSource, tracksRepository);
  }
}
