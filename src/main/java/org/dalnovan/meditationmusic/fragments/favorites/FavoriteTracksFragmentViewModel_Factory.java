/*
 * Builds a FavoriteTracksFragmentViewModel from three dependencies, each supplied through a
 * Provider. The factory keeps the providers from construction. Every get() call asks each provider
 * for a value and passes the three values, in a fixed order, to newInstance, which calls the view
 * model constructor.
 */
package org.dalnovan.meditationmusic.fragments.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.favorites.data.FavoritesManager;
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager;

public final class FavoriteTracksFragmentViewModel_Factory implements Factory<FavoriteTracksFragmentViewModel> {
  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  public FavoriteTracksFragmentViewModel_Factory(
      Provider<FavoritesManager> favoritesManagerProvider, Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.userDataProvider = userDataProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public FavoriteTracksFragmentViewModel get() {
    // Each call reads all three providers in the order favorites manager, user data, purchase
    // manager. Whether a value is shared across calls depends on how that provider is scoped.
    return newInstance(favoritesManagerProvider.get(), userDataProvider.get(), purchaseManagerProvider.get());
  }

  public static FavoriteTracksFragmentViewModel_Factory create(
      Provider<FavoritesManager> favoritesManagerProvider, Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new FavoriteTracksFragmentViewModel_Factory(favoritesManagerProvider, userDataProvider, purchaseManagerProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model without
   * any providers.
   */
  public static FavoriteTracksFragmentViewModel newInstance(FavoritesManager favoritesManager,
      UserData userData, PurchaseManager purchaseManager) {
    return new FavoriteTracksFragmentViewModel(favoritesManager, userData, purchaseManager);
  }
}
