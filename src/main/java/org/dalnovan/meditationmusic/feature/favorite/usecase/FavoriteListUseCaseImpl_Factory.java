/*
 * Creates FavoriteListUseCaseImpl from a Context, a UserData and a FavoritesRepository, each held
 * behind its own Provider. create() and the constructor only store the providers, and no
 * dependency is resolved at that point. get() resolves all three and passes them to newInstance().
 * newInstance() calls the constructor directly, so callers that already hold the values can skip
 * the providers.
 */
package org.dalnovan.meditationmusic.feature.favorite.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.favorite.data.repository.FavoritesRepository;

public final class FavoriteListUseCaseImpl_Factory implements Factory<FavoriteListUseCaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<FavoritesRepository> repositoryProvider;

  public FavoriteListUseCaseImpl_Factory(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider, Provider<FavoritesRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteListUseCaseImpl get() {
    // The arguments follow constructor order: context, user data, repository. Each call resolves
    // them afresh and returns a new use case.
    return newInstance(contextProvider.get(), userDataProvider.get(), repositoryProvider.get());
  }

  public static FavoriteListUseCaseImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider, Provider<FavoritesRepository> repositoryProvider) {
    return new FavoriteListUseCaseImpl_Factory(contextProvider, userDataProvider, repositoryProvider);
  }

  public static FavoriteListUseCaseImpl newInstance(Context context, UserData userData,
      FavoritesRepository repository) {
    return new FavoriteListUseCaseImpl(context, userData, repository);
  }
}
