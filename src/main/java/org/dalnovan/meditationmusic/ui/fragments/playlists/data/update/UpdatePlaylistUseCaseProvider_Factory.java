/*
 * Supplies UpdatePlaylistUseCaseProvider objects to Dagger from a PlaylistsRepository and a
 * UserData. The factory holds only providers. Each get() resolves both of them and delegates to
 * newInstance(), which can also be called directly to build the object from ready values. No
 * result is kept, so repeated get() calls construct a new object each time.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.update;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository;

public final class UpdatePlaylistUseCaseProvider_Factory implements Factory<UpdatePlaylistUseCaseProvider> {
  private final Provider<PlaylistsRepository> repositoryProvider;

  private final Provider<UserData> userDataProvider;

  public UpdatePlaylistUseCaseProvider_Factory(Provider<PlaylistsRepository> repositoryProvider,
      Provider<UserData> userDataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public UpdatePlaylistUseCaseProvider get() {
    return newInstance(repositoryProvider.get(), userDataProvider.get());
  }

  public static UpdatePlaylistUseCaseProvider_Factory create(
      Provider<PlaylistsRepository> repositoryProvider, Provider<UserData> userDataProvider) {
    return new UpdatePlaylistUseCaseProvider_Factory(repositoryProvider, userDataProvider);
  }

  public static UpdatePlaylistUseCaseProvider newInstance(PlaylistsRepository repository,
      UserData userData) {
    return new UpdatePlaylistUseCaseProvider(repository, userData);
  }
}
