/*
 * Builds ListeningHistoryListUseCaseImpl from a single ListeningHistoryRepository provider.
 * create() and the constructor only store that provider. get() resolves it on each call, and
 * newInstance() builds the use case from a repository the caller already holds.
 */
package org.dalnovan.meditationmusic.feature.history.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.core.history.data.repository.ListeningHistoryRepository;

public final class ListeningHistoryListUseCaseImpl_Factory implements Factory<ListeningHistoryListUseCaseImpl> {
  private final Provider<ListeningHistoryRepository> repositoryProvider;

  public ListeningHistoryListUseCaseImpl_Factory(
      Provider<ListeningHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListeningHistoryListUseCaseImpl get() {
    // Nothing is cached: each call wraps whatever repository the provider returns in a new use
    // case.
    return newInstance(repositoryProvider.get());
  }

  public static ListeningHistoryListUseCaseImpl_Factory create(
      Provider<ListeningHistoryRepository> repositoryProvider) {
    return new ListeningHistoryListUseCaseImpl_Factory(repositoryProvider);
  }

  public static ListeningHistoryListUseCaseImpl newInstance(
      ListeningHistoryRepository repository) {
    return new ListeningHistoryListUseCaseImpl(repository);
  }
}
