/*
 * Produces ToggleHistoryItemUseCaseImpl from a CoroutineScope, a ListeningHistoryRepository and a
 * TracksRepository, each held behind its own Provider. create() and the constructor only store the
 * providers, so no dependency is resolved while the graph is wired. get() resolves all three on
 * every call and delegates to newInstance(), which calls the constructor directly.
 */
package org.dalnovan.meditationmusic.feature.history.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.dalnovan.meditationmusic.core.history.data.repository.ListeningHistoryRepository;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;

public final class ToggleHistoryItemUseCaseImpl_Factory implements Factory<ToggleHistoryItemUseCaseImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<ListeningHistoryRepository> listeningHistoryRepositoryProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  public ToggleHistoryItemUseCaseImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<ListeningHistoryRepository> listeningHistoryRepositoryProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.listeningHistoryRepositoryProvider = listeningHistoryRepositoryProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
  }

  @Override
  public ToggleHistoryItemUseCaseImpl get() {
    // The order is scope, history repository, then tracks repository, matching the constructor.
    // The two repository types differ, so swapping them would not compile.
    return newInstance(scopeProvider.get(), listeningHistoryRepositoryProvider.get(), tracksRepositoryProvider.get());
  }

  public static ToggleHistoryItemUseCaseImpl_Factory create(
      Provider<CoroutineScope> scopeProvider,
      Provider<ListeningHistoryRepository> listeningHistoryRepositoryProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    return new ToggleHistoryItemUseCaseImpl_Factory(scopeProvider, listeningHistoryRepositoryProvider, tracksRepositoryProvider);
  }

  /**
   * Lets code that already holds the three values build the use case without any provider.
   */
  public static ToggleHistoryItemUseCaseImpl newInstance(CoroutineScope scope,
      ListeningHistoryRepository listeningHistoryRepository, TracksRepository tracksRepository) {
    return new ToggleHistoryItemUseCaseImpl(scope, listeningHistoryRepository, tracksRepository);
  }
}
