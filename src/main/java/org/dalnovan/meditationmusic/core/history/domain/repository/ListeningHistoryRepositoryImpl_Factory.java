/*
 * Assembles ListeningHistoryRepositoryImpl from five dependencies: user data, the local and remote
 * history data sources, the tracks repository and device information. Each dependency is held as a
 * Provider and resolved only when get() is called. newInstance calls the constructor directly, so
 * every get() produces a new repository, while the providers behind it decide whether the data
 * sources are shared. The static create and the public constructor are two equivalent ways to
 * obtain the factory.
 */
package org.dalnovan.meditationmusic.core.history.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.common.DeviceInfoProvider;
import org.dalnovan.meditationmusic.core.history.data.datasource.ListeningHistoryLocalDataSource;
import org.dalnovan.meditationmusic.core.history.data.datasource.ListeningHistoryRemoteDataSource;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;

public final class ListeningHistoryRepositoryImpl_Factory implements Factory<ListeningHistoryRepositoryImpl> {
  private final Provider<UserData> userDataProvider;

  private final Provider<ListeningHistoryLocalDataSource> localDataSourceProvider;

  private final Provider<ListeningHistoryRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  public ListeningHistoryRepositoryImpl_Factory(Provider<UserData> userDataProvider,
      Provider<ListeningHistoryLocalDataSource> localDataSourceProvider,
      Provider<ListeningHistoryRemoteDataSource> remoteDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    this.userDataProvider = userDataProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ListeningHistoryRepositoryImpl get() {
    // Providers are called left to right: user data, local source, remote source, tracks
    // repository, device info. A provider that throws stops the remaining ones from being
    // resolved.
    return newInstance(userDataProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), tracksRepositoryProvider.get(), deviceInfoProvider.get());
  }

  public static ListeningHistoryRepositoryImpl_Factory create(
      Provider<UserData> userDataProvider,
      Provider<ListeningHistoryLocalDataSource> localDataSourceProvider,
      Provider<ListeningHistoryRemoteDataSource> remoteDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    return new ListeningHistoryRepositoryImpl_Factory(userDataProvider, localDataSourceProvider, remoteDataSourceProvider, tracksRepositoryProvider, deviceInfoProvider);
  }

  /**
   * Parameter order must match the ListeningHistoryRepositoryImpl constructor, since the arguments
   * are passed through unchanged.
   */
  public static ListeningHistoryRepositoryImpl newInstance(UserData userData,
      ListeningHistoryLocalDataSource localDataSource,
      ListeningHistoryRemoteDataSource remoteDataSource, TracksRepository tracksRepository,
      DeviceInfoProvider deviceInfoProvider) {
    return new ListeningHistoryRepositoryImpl(userData, localDataSource, remoteDataSource, tracksRepository, deviceInfoProvider);
  }
}
