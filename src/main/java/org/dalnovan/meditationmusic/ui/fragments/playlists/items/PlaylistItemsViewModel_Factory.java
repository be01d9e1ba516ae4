/*
 * Creates PlaylistItemsViewModel instances for Dagger from a SavedStateHandle, a
 * PlaylistItemListUseCaseFactory and a ReorderPlaylistItemsUseCase. The three providers are stored
 * by the constructor or by create(). get() resolves all three on each call and hands them to
 * newInstance(), so every call builds a new view model.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.PlaylistItemListUseCaseFactory;
import org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.ReorderPlaylistItemsUseCase;

public final class PlaylistItemsViewModel_Factory implements Factory<PlaylistItemsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds a provider of the PlaylistItemListUseCaseFactory, and that factory, not a list use case,
   * is what reaches the view model's constructor.
   */
  private final Provider<PlaylistItemListUseCaseFactory> listUseCaseFactoryProvider;

  private final Provider<ReorderPlaylistItemsUseCase> reorderPlaylistItemsUseCaseProvider;

  public PlaylistItemsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlaylistItemListUseCaseFactory> listUseCaseFactoryProvider,
      Provider<ReorderPlaylistItemsUseCase> reorderPlaylistItemsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.listUseCaseFactoryProvider = listUseCaseFactoryProvider;
    this.reorderPlaylistItemsUseCaseProvider = reorderPlaylistItemsUseCaseProvider;
  }

  @Override
  public PlaylistItemsViewModel get() {
    // Arguments are resolved left to right and must follow the constructor order: handle, list
    // factory, then reorder use case.
    return newInstance(savedStateHandleProvider.get(), listUseCaseFactoryProvider.get(), reorderPlaylistItemsUseCaseProvider.get());
  }

  public static PlaylistItemsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlaylistItemListUseCaseFactory> listUseCaseFactoryProvider,
      Provider<ReorderPlaylistItemsUseCase> reorderPlaylistItemsUseCaseProvider) {
    return new PlaylistItemsViewModel_Factory(savedStateHandleProvider, listUseCaseFactoryProvider, reorderPlaylistItemsUseCaseProvider);
  }

  public static PlaylistItemsViewModel newInstance(SavedStateHandle savedStateHandle,
      PlaylistItemListUseCaseFactory listUseCaseFactory,
      ReorderPlaylistItemsUseCase reorderPlaylistItemsUseCase) {
    return new PlaylistItemsViewModel(savedStateHandle, listUseCaseFactory, reorderPlaylistItemsUseCase);
  }
}
