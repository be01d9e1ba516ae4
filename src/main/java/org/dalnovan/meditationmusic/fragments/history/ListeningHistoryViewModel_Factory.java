/*
 * Builds a ListeningHistoryViewModel from a HistoryRepository obtained through a Provider.
 * ExtentManager_Factory takes the same repository type, so both objects draw on one kind of data
 * source. Whether they get the same instance depends on the provider's scope.
 */
package org.dalnovan.meditationmusic.fragments.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.fragments.history.data.HistoryRepository;

public final class ListeningHistoryViewModel_Factory implements Factory<ListeningHistoryViewModel> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  public ListeningHistoryViewModel_Factory(Provider<HistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public ListeningHistoryViewModel get() {
    // A new view model is constructed on every call, and the repository is fetched from the
    // provider each time.
    return newInstance(historyRepositoryProvider.get());
  }

  public static ListeningHistoryViewModel_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new ListeningHistoryViewModel_Factory(historyRepositoryProvider);
  }

  public static ListeningHistoryViewModel newInstance(HistoryRepository historyRepository) {
    return new ListeningHistoryViewModel(historyRepository);
  }
}
