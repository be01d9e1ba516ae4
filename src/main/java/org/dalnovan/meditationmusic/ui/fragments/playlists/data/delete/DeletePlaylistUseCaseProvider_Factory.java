/*
 * Builds DeletePlaylistUseCaseProvider instances for Dagger, getting a PlaylistsRepository from
 * the held Provider each time get() is called. create() wraps the provider in a factory, and
 * newInstance() is the plain constructor call that get() delegates to.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.delete;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository;

public final class DeletePlaylistUseCaseProvider_Factory implements Factory<DeletePlaylistUseCaseProvider> {
  private final Provider<PlaylistsRepository> playlistsRepositoryProvider;

  public DeletePlaylistUseCaseProvider_Factory(Provider<PlaylistsRepository> playlistsRepositoryProvider
      ) {
    this.playlistsRepositoryProvider = playlistsRepositoryProvider;
      }

  @Override
  public DeletePlaylistUseCaseProvider get() {
    // The repository is resolved here rather than at construction, so the provider's own scope
    // decides whether separate instances share one repository.
    return newInstance(playlistsRepositoryProvider.get()
        );
  }

  public static DeletePlaylistUseCaseProvider_Factory create(Provider<PlaylistsRepository> playlistsRepositoryProvider) {
    return new DeletePlaylistUseCaseProvider_Factory(playlistsRepositoryProvider
    );
  }

  public static DeletePlaylistUseCaseProvider newInstance(PlaylistsRepository playlistsRepository
      ) {
    return new DeletePlaylistUseCaseProvider(playlistsRepository
        );
  }
}
