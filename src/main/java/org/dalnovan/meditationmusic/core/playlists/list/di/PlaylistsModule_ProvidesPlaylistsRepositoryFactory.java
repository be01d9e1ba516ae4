/*
 * Supplies PlaylistsRepository for Dagger by combining UserData with the playlists remote and
 * local data sources. get() reads the three providers and passes them to the static
 * providesPlaylistsRepository(), which delegates to the PlaylistsModule singleton and refuses a
 * null result. create() builds the factory from the three providers.
 */
package org.dalnovan.meditationmusic.core.playlists.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistsLocalDataSource;
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistsRemoteDataSource;
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository;

public final class PlaylistsModule_ProvidesPlaylistsRepositoryFactory implements Factory<PlaylistsRepository> {
  private final Provider<UserData> userDataProvider;

  private final Provider<PlaylistsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<PlaylistsLocalDataSource> localDataSourceProvider;

  public PlaylistsModule_ProvidesPlaylistsRepositoryFactory(Provider<UserData> userDataProvider,
      Provider<PlaylistsRemoteDataSource> remoteDataSourceProvider,
      Provider<PlaylistsLocalDataSource> localDataSourceProvider) {
    this.userDataProvider = userDataProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public PlaylistsRepository get() {
    // Providers are read in the order user data, remote, local. This differs from the playlist
    // items repository factory, which takes local before remote, so the arguments must follow this
    // method's own signature.
    return providesPlaylistsRepository(userDataProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static PlaylistsModule_ProvidesPlaylistsRepositoryFactory create(
      Provider<UserData> userDataProvider,
      Provider<PlaylistsRemoteDataSource> remoteDataSourceProvider,
      Provider<PlaylistsLocalDataSource> localDataSourceProvider) {
    return new PlaylistsModule_ProvidesPlaylistsRepositoryFactory(userDataProvider, remoteDataSourceProvider, localDataSourceProvider);
  }

  public static PlaylistsRepository providesPlaylistsRepository(UserData userData,
      PlaylistsRemoteDataSource remoteDataSource, PlaylistsLocalDataSource localDataSource) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
    // repository handed out is never null.
    return Preconditions.checkNotNullFromProvides(PlaylistsModule.INSTANCE.providesPlaylistsRepository(userData, remoteDataSource, localDataSource));
  }
}
