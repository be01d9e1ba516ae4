/*
 * Builds an ExtentManager whose only dependency is a HistoryRepository. The repository provider is
 * held from construction, and each get() call queries it and passes the result to newInstance.
 */
package org.dalnovan.meditationmusic.fragments.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.fragments.history.data.HistoryRepository;

public final class ExtentManager_Factory implements Factory<ExtentManager> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  public ExtentManager_Factory(Provider<HistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public ExtentManager get() {
    return newInstance(historyRepositoryProvider.get());
  }

  public static ExtentManager_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new ExtentManager_Factory(historyRepositoryProvider);
  }

  /**
   * Usable on its own when a HistoryRepository is already at hand, skipping the provider.
   */
  public static ExtentManager newInstance(HistoryRepository historyRepository) {
    return new ExtentManager(historyRepository);
  }
}
