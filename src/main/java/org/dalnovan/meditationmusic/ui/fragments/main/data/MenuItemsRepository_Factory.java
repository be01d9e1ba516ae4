/*
 * Supplies MenuItemsRepository objects to Dagger from a user data provider and a purchase manager
 * provider. get() resolves both and hands them to newInstance(), which calls the repository
 * constructor.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;

public final class MenuItemsRepository_Factory implements Factory<MenuItemsRepository> {
  private final Provider<UserData> userDataProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  public MenuItemsRepository_Factory(Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.userDataProvider = userDataProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public MenuItemsRepository get() {
    // Each call resolves both providers again and builds a new repository. Nothing is cached here,
    // so any sharing comes from scoping applied outside this class.
    return newInstance(userDataProvider.get(), purchaseManagerProvider.get());
  }

  public static MenuItemsRepository_Factory create(Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new MenuItemsRepository_Factory(userDataProvider, purchaseManagerProvider);
  }

  /**
   * Takes ready objects in constructor order, user data first, so a repository can be built
   * without providers.
   */
  public static MenuItemsRepository newInstance(UserData userData,
      PurchaseManager purchaseManager) {
    return new MenuItemsRepository(userData, purchaseManager);
  }
}
