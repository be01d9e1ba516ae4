/*
 * Produces ToggleFavoriteUseCaseImpl from a FavoritesRepository, a TracksRepository and a
 * CoroutineScope, each held behind a Provider until it is needed. create() only stores the
 * providers, so nothing is resolved while the graph is wired. get() resolves all three on every
 * call and delegates to newInstance(), which calls the constructor directly.
 */
package org.dalnovan.meditationmusic.feature.favorite.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.dalnovan.meditationmusic.core.favorite.data.repository.FavoritesRepository;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;

public final class ToggleFavoriteUseCaseImpl_Factory implements Factory<ToggleFavoriteUseCaseImpl> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  /**
   * The scope is injected like any other dependency; the instance that arrives is whatever the
   * graph binds for CoroutineScope.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public ToggleFavoriteUseCaseImpl_Factory(
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ToggleFavoriteUseCaseImpl get() {
    // The argument order matches the constructor: favorites repository, tracks repository, then
    // scope. Each call builds a new use case.
    return newInstance(favoritesRepositoryProvider.get(), tracksRepositoryProvider.get(), scopeProvider.get());
  }

  public static ToggleFavoriteUseCaseImpl_Factory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ToggleFavoriteUseCaseImpl_Factory(favoritesRepositoryProvider, tracksRepositoryProvider, scopeProvider);
  }

  /**
   * Builds the use case from values already in hand, with no provider lookup.
   */
  public static ToggleFavoriteUseCaseImpl newInstance(FavoritesRepository favoritesRepository,
      TracksRepository tracksRepository, CoroutineScope scope) {
    return new ToggleFavoriteUseCaseImpl(favoritesRepository, tracksRepository, scope);
  }
}
