/*
 * Creates DeletePlaylistDialogViewModel instances for Dagger from a SavedStateHandle and a
 * DeletePlaylistUseCaseProvider. Both come from providers stored at construction. get() resolves
 * them on every call before constructing, so each call yields a distinct view model. Keeping
 * newInstance() separate lets callers that already hold resolved values skip the providers.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.delete;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ui.fragments.playlists.data.delete.DeletePlaylistUseCaseProvider;

public final class DeletePlaylistDialogViewModel_Factory implements Factory<DeletePlaylistDialogViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeletePlaylistUseCaseProvider> deletePlaylistUseCaseProvider;

  public DeletePlaylistDialogViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeletePlaylistUseCaseProvider> deletePlaylistUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deletePlaylistUseCaseProvider = deletePlaylistUseCaseProvider;
  }

  @Override
  public DeletePlaylistDialogViewModel get() {
    // A handle and a use case provider are requested anew on every call and never reused from an
    // earlier get(), so any caching lives in the supplied providers; the handle comes first to
    // match the constructor.
    return newInstance(savedStateHandleProvider.get(), deletePlaylistUseCaseProvider.get());
  }

  public static DeletePlaylistDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeletePlaylistUseCaseProvider> deletePlaylistUseCaseProvider) {
    return new DeletePlaylistDialogViewModel_Factory(savedStateHandleProvider, deletePlaylistUseCaseProvider);
  }

  public static DeletePlaylistDialogViewModel newInstance(SavedStateHandle savedStateHandle,
      DeletePlaylistUseCaseProvider deletePlaylistUseCaseProvider) {
    return new DeletePlaylistDialogViewModel(savedStateHandle, deletePlaylistUseCaseProvider);
  }
}
