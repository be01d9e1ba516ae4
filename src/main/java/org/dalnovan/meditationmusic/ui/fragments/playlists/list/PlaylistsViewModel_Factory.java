/*
 * Builds PlaylistsViewModel instances from two providers, one for PlaylistsUseCaseProvider and one
 * for PlaylistsSortUseCase. Each get() call resolves both dependencies and passes them to
 * newInstance, which invokes the view model constructor. create builds the factory itself from the
 * two providers.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ui.fragments.playlists.data.list.PlaylistsUseCaseProvider;
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCase;

public final class PlaylistsViewModel_Factory implements Factory<PlaylistsViewModel> {
  private final Provider<PlaylistsUseCaseProvider> playlistsUseCaseProvider;

  /**
   * The sort use case is a separate dependency from the playlists use-case provider, and both are
   * resolved only when a view model is requested.
   */
  private final Provider<PlaylistsSortUseCase> sortUseCaseProvider;

  public PlaylistsViewModel_Factory(Provider<PlaylistsUseCaseProvider> playlistsUseCaseProvider,
      Provider<PlaylistsSortUseCase> sortUseCaseProvider) {
    this.playlistsUseCaseProvider = playlistsUseCaseProvider;
    this.sortUseCaseProvider = sortUseCaseProvider;
  }

  @Override
  public PlaylistsViewModel get() {
    // Java evaluates these arguments left to right, so the playlists provider is queried before
    // the sort provider, and each call builds a new view model.
    return newInstance(playlistsUseCaseProvider.get(), sortUseCaseProvider.get());
  }

  public static PlaylistsViewModel_Factory create(
      Provider<PlaylistsUseCaseProvider> playlistsUseCaseProvider,
      Provider<PlaylistsSortUseCase> sortUseCaseProvider) {
    return new PlaylistsViewModel_Factory(playlistsUseCaseProvider, sortUseCaseProvider);
  }

  /**
   * Static path for constructing the view model directly when both dependencies are already
   * resolved.
   */
  public static PlaylistsViewModel newInstance(PlaylistsUseCaseProvider playlistsUseCaseProvider,
      PlaylistsSortUseCase sortUseCase) {
    return new PlaylistsViewModel(playlistsUseCaseProvider, sortUseCase);
  }
}
