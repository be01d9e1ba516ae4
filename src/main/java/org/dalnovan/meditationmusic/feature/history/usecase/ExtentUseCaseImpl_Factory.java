/*
 * Supplies ExtentUseCaseImpl built from a CoroutineScope and a ListeningHistoryRepository, both
 * taken from providers. create() and the constructor store the providers without resolving them.
 * get() resolves both on each call and passes them to newInstance(), which calls the constructor
 * directly.
 */
package org.dalnovan.meditationmusic.feature.history.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.dalnovan.meditationmusic.core.history.data.repository.ListeningHistoryRepository;

public final class ExtentUseCaseImpl_Factory implements Factory<ExtentUseCaseImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<ListeningHistoryRepository> repositoryProvider;

  public ExtentUseCaseImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<ListeningHistoryRepository> repositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExtentUseCaseImpl get() {
    // The scope comes first, matching the constructor's parameter order. A new use case is
    // returned each time.
    return newInstance(scopeProvider.get(), repositoryProvider.get());
  }

  public static ExtentUseCaseImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<ListeningHistoryRepository> repositoryProvider) {
    return new ExtentUseCaseImpl_Factory(scopeProvider, repositoryProvider);
  }

  public static ExtentUseCaseImpl newInstance(CoroutineScope scope,
      ListeningHistoryRepository repository) {
    return new ExtentUseCaseImpl(scope, repository);
  }
}
