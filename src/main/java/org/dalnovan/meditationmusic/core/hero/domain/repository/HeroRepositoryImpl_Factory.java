/*
 * Creates HeroRepositoryImpl for Dagger from a local and a remote hero data source plus the tracks
 * repository. The three providers are captured once, in the constructor or via create; each get
 * resolves them in order and passes the instances to newInstance, which invokes the repository
 * constructor. No instance is cached here, so each get yields a new repository.
 */
package org.dalnovan.meditationmusic.core.hero.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.core.hero.data.datasource.HeroLocalDataSource;
import org.dalnovan.meditationmusic.core.hero.data.datasource.HeroRemoteDataSource;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;

public final class HeroRepositoryImpl_Factory implements Factory<HeroRepositoryImpl> {
  private final Provider<HeroLocalDataSource> localDataSourceProvider;

  private final Provider<HeroRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  public HeroRepositoryImpl_Factory(Provider<HeroLocalDataSource> localDataSourceProvider,
      Provider<HeroRemoteDataSource> remoteDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
  }

  @Override
  public HeroRepositoryImpl get() {
    // Local is resolved before remote and tracks; a provider that throws stops the rest from being
    // called.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), tracksRepositoryProvider.get());
  }

  public static HeroRepositoryImpl_Factory create(
      Provider<HeroLocalDataSource> localDataSourceProvider,
      Provider<HeroRemoteDataSource> remoteDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    return new HeroRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider, tracksRepositoryProvider);
  }

  /**
   * Accepts already built dependencies, bypassing the providers.
   */
  public static HeroRepositoryImpl newInstance(HeroLocalDataSource localDataSource,
      HeroRemoteDataSource remoteDataSource, TracksRepository tracksRepository) {
    return new HeroRepositoryImpl(localDataSource, remoteDataSource, tracksRepository);
  }
}
