/*
 * Creates SelectSortOrderDialogViewModel instances from a provider of PlaylistsSortUseCase. get()
 * resolves the use case and forwards it to newInstance, which calls the view model constructor,
 * while create builds the factory.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.sort;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCase;

public final class SelectSortOrderDialogViewModel_Factory implements Factory<SelectSortOrderDialogViewModel> {
  private final Provider<PlaylistsSortUseCase> useCaseProvider;

  public SelectSortOrderDialogViewModel_Factory(Provider<PlaylistsSortUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SelectSortOrderDialogViewModel get() {
    // A new view model is constructed on every call, using whatever use case the provider returns
    // at that moment.
    return newInstance(useCaseProvider.get());
  }

  public static SelectSortOrderDialogViewModel_Factory create(
      Provider<PlaylistsSortUseCase> useCaseProvider) {
    return new SelectSortOrderDialogViewModel_Factory(useCaseProvider);
  }

  public static SelectSortOrderDialogViewModel newInstance(PlaylistsSortUseCase useCase) {
    return new SelectSortOrderDialogViewModel(useCase);
  }
}
