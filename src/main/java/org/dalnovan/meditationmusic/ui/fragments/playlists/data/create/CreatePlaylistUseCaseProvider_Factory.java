/*
 * Supplies CreatePlaylistUseCaseProvider objects to Dagger, built from a PlaylistsRepository. The
 * provider given at construction is queried on each get(), and the repository it returns is passed
 * through newInstance to the constructor.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository;

public final class CreatePlaylistUseCaseProvider_Factory implements Factory<CreatePlaylistUseCaseProvider> {
  private final Provider<PlaylistsRepository> repositoryProvider;

  public CreatePlaylistUseCaseProvider_Factory(Provider<PlaylistsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePlaylistUseCaseProvider get() {
    // The repository is requested when get() is called, not when the factory is built, so the
    // factory can exist before any repository has been resolved.
    return newInstance(repositoryProvider.get());
  }

  public static CreatePlaylistUseCaseProvider_Factory create(
      Provider<PlaylistsRepository> repositoryProvider) {
    return new CreatePlaylistUseCaseProvider_Factory(repositoryProvider);
  }

  public static CreatePlaylistUseCaseProvider newInstance(PlaylistsRepository repository) {
    return new CreatePlaylistUseCaseProvider(repository);
  }
}
