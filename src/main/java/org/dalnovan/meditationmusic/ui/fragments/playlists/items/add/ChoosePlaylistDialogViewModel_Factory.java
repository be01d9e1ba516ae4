/*
 * Creates ChoosePlaylistDialogViewModel instances from a provider of PlaylistsUseCaseProvider.
 * get() asks the provider for the use-case object and passes it through newInstance to the view
 * model constructor, so each call yields a new view model. create and newInstance are static entry
 * points for building the factory or the view model directly.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items.add;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ui.fragments.playlists.data.list.PlaylistsUseCaseProvider;

public final class ChoosePlaylistDialogViewModel_Factory implements Factory<ChoosePlaylistDialogViewModel> {
  private final Provider<PlaylistsUseCaseProvider> playlistUseCaseProvider;

  public ChoosePlaylistDialogViewModel_Factory(
      Provider<PlaylistsUseCaseProvider> playlistUseCaseProvider) {
    this.playlistUseCaseProvider = playlistUseCaseProvider;
  }

  @Override
  public ChoosePlaylistDialogViewModel get() {
    // The use-case object is resolved here, not in the constructor, so it is only requested when a
    // view model is built.
    return newInstance(playlistUseCaseProvider.get());
  }

  public static ChoosePlaylistDialogViewModel_Factory create(
      Provider<PlaylistsUseCaseProvider> playlistUseCaseProvider) {
    return new ChoosePlaylistDialogViewModel_Factory(playlistUseCaseProvider);
  }

  public static ChoosePlaylistDialogViewModel newInstance(
      PlaylistsUseCaseProvider playlistUseCaseProvider) {
    return new ChoosePlaylistDialogViewModel(playlistUseCaseProvider);
  }
}
