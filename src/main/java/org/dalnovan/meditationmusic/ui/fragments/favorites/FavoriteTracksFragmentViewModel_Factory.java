/*
 * Builds FavoriteTracksFragmentViewModel instances for Dagger. The constructor keeps four
 * providers, get() resolves each one, and newInstance hands the results to the view model
 * constructor. The static create method lets a component assemble the factory from its providers.
 * Nothing else is stored, so each get() call yields a separate view model.
 */
package org.dalnovan.meditationmusic.ui.fragments.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.feature.favorite.usecase.FavoriteListUseCase;
import org.dalnovan.meditationmusic.feature.favorite.usecase.ToggleFavoriteUseCase;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;

public final class FavoriteTracksFragmentViewModel_Factory implements Factory<FavoriteTracksFragmentViewModel> {
  /**
   * Holding providers delays resolving each dependency until get() is called, which lets every
   * view model receive whatever the provider's scope supplies at that moment.
   */
  private final Provider<UserData> userDataProvider;

  private final Provider<FavoriteListUseCase> favoriteListUseCaseProvider;

  private final Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  public FavoriteTracksFragmentViewModel_Factory(Provider<UserData> userDataProvider,
      Provider<FavoriteListUseCase> favoriteListUseCaseProvider,
      Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.userDataProvider = userDataProvider;
    this.favoriteListUseCaseProvider = favoriteListUseCaseProvider;
    this.toggleFavoriteUseCaseProvider = toggleFavoriteUseCaseProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public FavoriteTracksFragmentViewModel get() {
    // The argument order is user data, list use case, toggle use case, purchase manager. This
    // order is not the same as in the downloads factory and must match this view model's
    // constructor.
    return newInstance(userDataProvider.get(), favoriteListUseCaseProvider.get(), toggleFavoriteUseCaseProvider.get(), purchaseManagerProvider.get());
  }

  public static FavoriteTracksFragmentViewModel_Factory create(Provider<UserData> userDataProvider,
      Provider<FavoriteListUseCase> favoriteListUseCaseProvider,
      Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new FavoriteTracksFragmentViewModel_Factory(userDataProvider, favoriteListUseCaseProvider, toggleFavoriteUseCaseProvider, purchaseManagerProvider);
  }

  public static FavoriteTracksFragmentViewModel newInstance(UserData userData,
      FavoriteListUseCase favoriteListUseCase, ToggleFavoriteUseCase toggleFavoriteUseCase,
      PurchaseManager purchaseManager) {
    return new FavoriteTracksFragmentViewModel(userData, favoriteListUseCase, toggleFavoriteUseCase, purchaseManager);
  }
}
