/*
 * Supplies ObserveFirebaseUseCase instances to Dagger, each built around a HistoryRepository.
 * get() asks the stored provider for a repository on every call and forwards it to newInstance.
 * newInstance wraps the constructor and can be called with a repository the caller already has;
 * create builds the factory from a provider.
 */
package org.dalnovan.meditationmusic.activity.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.fragments.history.data.HistoryRepository;

public final class ObserveFirebaseUseCase_Factory implements Factory<ObserveFirebaseUseCase> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  public ObserveFirebaseUseCase_Factory(Provider<HistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public ObserveFirebaseUseCase get() {
    return newInstance(historyRepositoryProvider.get());
  }

  public static ObserveFirebaseUseCase_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new ObserveFirebaseUseCase_Factory(historyRepositoryProvider);
  }

  public static ObserveFirebaseUseCase newInstance(HistoryRepository historyRepository) {
    return new ObserveFirebaseUseCase(historyRepository);
  }
}
