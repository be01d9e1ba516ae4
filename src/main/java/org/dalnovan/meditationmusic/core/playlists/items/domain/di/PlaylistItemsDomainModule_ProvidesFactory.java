/*
 * Supplies PlaylistItemsRepository instances for Dagger. It takes a local data source, a remote
 * data source and a tracks repository from their providers and hands them to the module's provides
 * method. The instance get() and the static provides() share one path: get() resolves the three
 * dependencies, then provides() delegates to PlaylistItemsDomainModule.INSTANCE and rejects a null
 * result.
 */
package org.dalnovan.meditationmusic.core.playlists.items.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsLocalDataSource;
import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsRemoteDataSource;
import org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepository;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;

public final class PlaylistItemsDomainModule_ProvidesFactory implements Factory<PlaylistItemsRepository> {
  private final Provider<PlaylistItemsLocalDataSource> localDataSourceProvider;

  private final Provider<PlaylistItemsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  public PlaylistItemsDomainModule_ProvidesFactory(
      Provider<PlaylistItemsLocalDataSource> localDataSourceProvider,
      Provider<PlaylistItemsRemoteDataSource> remoteDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
  }

  @Override
  public PlaylistItemsRepository get() {
    // Each call reads every provider again and runs the module method again. The providers are
    // read left to right (local, remote, tracks), which matches the parameter order of provides().
    return provides(localDataSourceProvider.get(), remoteDataSourceProvider.get(), tracksRepositoryProvider.get());
  }

  public static PlaylistItemsDomainModule_ProvidesFactory create(
      Provider<PlaylistItemsLocalDataSource> localDataSourceProvider,
      Provider<PlaylistItemsRemoteDataSource> remoteDataSourceProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    return new PlaylistItemsDomainModule_ProvidesFactory(localDataSourceProvider, remoteDataSourceProvider, tracksRepositoryProvider);
  }

  public static PlaylistItemsRepository provides(PlaylistItemsLocalDataSource localDataSource,
      PlaylistItemsRemoteDataSource remoteDataSource, TracksRepository tracksRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(PlaylistItemsDomainModule.INSTANCE.provides(localDataSource, remoteDataSource, tracksRepository));
  }
}
