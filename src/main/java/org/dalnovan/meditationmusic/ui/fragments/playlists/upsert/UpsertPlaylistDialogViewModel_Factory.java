/*
 * Creates UpsertPlaylistDialogViewModel instances from three providers: a SavedStateHandle and the
 * create and update playlist use-case providers. get() resolves all three and forwards them to
 * newInstance, which calls the view model constructor. create builds the factory from the same
 * three providers, and the dependencies travel in the same order through every method.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.upsert;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ui.fragments.playlists.data.create.CreatePlaylistUseCaseProvider;
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.update.UpdatePlaylistUseCaseProvider;

public final class UpsertPlaylistDialogViewModel_Factory implements Factory<UpsertPlaylistDialogViewModel> {
  /**
   * The SavedStateHandle is injected like the other dependencies, so each view model receives the
   * handle the provider yields when get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CreatePlaylistUseCaseProvider> createPlaylistUseCaseProvider;

  private final Provider<UpdatePlaylistUseCaseProvider> updatePlaylistUseCaseProvider;

  public UpsertPlaylistDialogViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreatePlaylistUseCaseProvider> createPlaylistUseCaseProvider,
      Provider<UpdatePlaylistUseCaseProvider> updatePlaylistUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.createPlaylistUseCaseProvider = createPlaylistUseCaseProvider;
    this.updatePlaylistUseCaseProvider = updatePlaylistUseCaseProvider;
  }

  @Override
  public UpsertPlaylistDialogViewModel get() {
    // Dependencies are resolved left to right (saved state, then create, then update), and each
    // call constructs a new view model.
    return newInstance(savedStateHandleProvider.get(), createPlaylistUseCaseProvider.get(), updatePlaylistUseCaseProvider.get());
  }

  public static UpsertPlaylistDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreatePlaylistUseCaseProvider> createPlaylistUseCaseProvider,
      Provider<UpdatePlaylistUseCaseProvider> updatePlaylistUseCaseProvider) {
    return new UpsertPlaylistDialogViewModel_Factory(savedStateHandleProvider, createPlaylistUseCaseProvider, updatePlaylistUseCaseProvider);
  }

  /**
   * The create and update use-case providers have distinct types, so the compiler rejects swapping
   * them in this call.
   */
  public static UpsertPlaylistDialogViewModel newInstance(
      SavedStateHandle savedStateHandle,
      CreatePlaylistUseCaseProvider createPlaylistUseCaseProvider,
      UpdatePlaylistUseCaseProvider updatePlaylistUseCaseProvider) {
    return new UpsertPlaylistDialogViewModel(savedStateHandle, createPlaylistUseCaseProvider, updatePlaylistUseCaseProvider);
  }
}
