/*
 * Assembles FavoritesRepositoryImpl for Dagger from five dependencies: user data, local and remote
 * favorite data sources, the tracks repository and a DeviceInfoProvider. Each dependency arrives
 * as a Provider kept in a final field; get resolves all five and forwards them to newInstance,
 * which passes them to the repository constructor in the same order. create and the public
 * constructor both build a factory from the same providers, and newInstance lets code that already
 * holds instances skip the providers.
 */
package org.dalnovan.meditationmusic.core.favorite.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.common.DeviceInfoProvider;
import org.dalnovan.meditationmusic.core.favorite.data.datasource.FavoriteLocalDataSource;
import org.dalnovan.meditationmusic.core.favorite.data.datasource.FavoriteRemoteDataSource;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;

public final class FavoritesRepositoryImpl_Factory implements Factory<FavoritesRepositoryImpl> {
  private final Provider<UserData> userDataProvider;

  private final Provider<FavoriteLocalDataSource> localDataSourceProvider;

  private final Provider<FavoriteRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  /**
   * Named deviceInfoProvider, yet this field is a Provider of DeviceInfoProvider; calling get on
   * it yields the DeviceInfoProvider itself.
   */
  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  public FavoritesRepositoryImpl_Factory(Provider<UserData> userDataProvider,
      Provider<FavoriteLocalDataSource> localDataSourceProvider,
      Provider<FavoriteRemoteDataSource> remoteDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    this.userDataProvider = userDataProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public FavoritesRepositoryImpl get() {
    // Providers are called left to right, userData first; an exception from any of them stops
    // construction before the repository exists.
    return newInstance(userDataProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), tracksRepositoryProvider.get(), deviceInfoProvider.get());
  }

  public static FavoritesRepositoryImpl_Factory create(Provider<UserData> userDataProvider,
      Provider<FavoriteLocalDataSource> localDataSourceProvider,
      Provider<FavoriteRemoteDataSource> remoteDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    return new FavoritesRepositoryImpl_Factory(userDataProvider, localDataSourceProvider, remoteDataSourceProvider, tracksRepositoryProvider, deviceInfoProvider);
  }

  public static FavoritesRepositoryImpl newInstance(UserData userData,
      FavoriteLocalDataSource localDataSource, FavoriteRemoteDataSource remoteDataSource,
      TracksRepository tracksRepository, DeviceInfoProvider deviceInfoProvider) {
    // Argument order matches the FavoritesRepositoryImpl constructor; the two data sources have
    // different types, so swapping them would not compile.
    return new FavoritesRepositoryImpl(userData, localDataSource, remoteDataSource, tracksRepository, deviceInfoProvider);
  }
}
