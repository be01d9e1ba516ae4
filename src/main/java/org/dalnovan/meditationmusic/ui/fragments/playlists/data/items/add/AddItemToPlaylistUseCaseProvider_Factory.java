/*
 * Supplies AddItemToPlaylistUseCaseProvider objects to Dagger by taking a PlaylistItemsRepository
 * and a UserData from two providers and passing them to the constructor. create() only stores the
 * providers. get() resolves both dependencies on every call and hands them to newInstance(), which
 * does nothing but construct.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.items.add;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepository;

public final class AddItemToPlaylistUseCaseProvider_Factory implements Factory<AddItemToPlaylistUseCaseProvider> {
  private final Provider<PlaylistItemsRepository> repositoryProvider;

  private final Provider<UserData> userDataProvider;

  public AddItemToPlaylistUseCaseProvider_Factory(Provider<PlaylistItemsRepository> repositoryProvider,
      Provider<UserData> userDataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public AddItemToPlaylistUseCaseProvider get() {
    // Repository first, user data second, matching the constructor's parameter order; nothing is
    // cached, so each call yields a new object.
    return newInstance(repositoryProvider.get(), userDataProvider.get());
  }

  public static AddItemToPlaylistUseCaseProvider_Factory create(
      Provider<PlaylistItemsRepository> repositoryProvider, Provider<UserData> userDataProvider) {
    return new AddItemToPlaylistUseCaseProvider_Factory(repositoryProvider, userDataProvider);
  }

  public static AddItemToPlaylistUseCaseProvider newInstance(PlaylistItemsRepository repository,
      UserData userData) {
    return new AddItemToPlaylistUseCaseProvider(repository, userData);
  }
}
