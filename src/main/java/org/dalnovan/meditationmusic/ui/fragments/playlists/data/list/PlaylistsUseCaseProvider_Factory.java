/*
 * Supplies PlaylistsUseCaseProvider objects to Dagger by combining a PlaylistsRepository with a
 * PlaylistsSortUseCase. The two providers are captured once, through create() or the constructor.
 * Every get() call asks each provider for a value and passes both to newInstance(). No instance is
 * cached here, so any reuse depends on how the injected providers are scoped.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository;
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCase;

public final class PlaylistsUseCaseProvider_Factory implements Factory<PlaylistsUseCaseProvider> {
  private final Provider<PlaylistsRepository> playlistsRepositoryProvider;

  private final Provider<PlaylistsSortUseCase> sortUseCaseProvider;

  public PlaylistsUseCaseProvider_Factory(Provider<PlaylistsRepository> playlistsRepositoryProvider,
      Provider<PlaylistsSortUseCase> sortUseCaseProvider) {
    this.playlistsRepositoryProvider = playlistsRepositoryProvider;
    this.sortUseCaseProvider = sortUseCaseProvider;
  }

  @Override
  public PlaylistsUseCaseProvider get() {
    // Arguments are evaluated left to right, so the repository is resolved before the sort use
    // case.
    return newInstance(playlistsRepositoryProvider.get(), sortUseCaseProvider.get());
  }

  public static PlaylistsUseCaseProvider_Factory create(
      Provider<PlaylistsRepository> playlistsRepositoryProvider,
      Provider<PlaylistsSortUseCase> sortUseCaseProvider) {
    return new PlaylistsUseCaseProvider_Factory(playlistsRepositoryProvider, sortUseCaseProvider);
  }

  public static PlaylistsUseCaseProvider newInstance(PlaylistsRepository playlistsRepository,
      PlaylistsSortUseCase sortUseCase) {
    return new PlaylistsUseCaseProvider(playlistsRepository, sortUseCase);
  }
}
