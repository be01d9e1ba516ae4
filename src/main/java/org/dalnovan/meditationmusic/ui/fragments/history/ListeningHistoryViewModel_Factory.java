/*
 * Builds ListeningHistoryViewModel instances for Dagger from two providers: one for the list use
 * case and one for the toggle use case. get() resolves both and passes them through newInstance to
 * the constructor, and create builds the factory. No other state is kept, so every get() call
 * returns a new view model.
 */
package org.dalnovan.meditationmusic.ui.fragments.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.feature.history.usecase.ListeningHistoryListUseCase;
import org.dalnovan.meditationmusic.feature.history.usecase.ToggleHistoryItemUseCase;

public final class ListeningHistoryViewModel_Factory implements Factory<ListeningHistoryViewModel> {
  private final Provider<ListeningHistoryListUseCase> listUseCaseProvider;

  private final Provider<ToggleHistoryItemUseCase> toggleHistoryItemUseCaseProvider;

  public ListeningHistoryViewModel_Factory(
      Provider<ListeningHistoryListUseCase> listUseCaseProvider,
      Provider<ToggleHistoryItemUseCase> toggleHistoryItemUseCaseProvider) {
    this.listUseCaseProvider = listUseCaseProvider;
    this.toggleHistoryItemUseCaseProvider = toggleHistoryItemUseCaseProvider;
  }

  @Override
  public ListeningHistoryViewModel get() {
    // The list use case comes first and the toggle use case second. This order must match the
    // ListeningHistoryViewModel constructor that newInstance calls.
    return newInstance(listUseCaseProvider.get(), toggleHistoryItemUseCaseProvider.get());
  }

  public static ListeningHistoryViewModel_Factory create(
      Provider<ListeningHistoryListUseCase> listUseCaseProvider,
      Provider<ToggleHistoryItemUseCase> toggleHistoryItemUseCaseProvider) {
    return new ListeningHistoryViewModel_Factory(listUseCaseProvider, toggleHistoryItemUseCaseProvider);
  }

  public static ListeningHistoryViewModel newInstance(ListeningHistoryListUseCase listUseCase,
      ToggleHistoryItemUseCase toggleHistoryItemUseCase) {
    return new ListeningHistoryViewModel(listUseCase, toggleHistoryItemUseCase);
  }
}
