/*
 * Builds MenuItemsRepository from user data and purchase manager providers, resolving both on
 * every get() call and passing them through newInstance to the two-argument constructor.
 */
package org.dalnovan.meditationmusic.fragments.main.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager;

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
    // UserData is resolved before PurchaseManager, following left-to-right argument evaluation;
    // each call returns a new repository.
    return newInstance(userDataProvider.get(), purchaseManagerProvider.get());
  }

  /**
   * Only stores the providers; neither is called until get() runs.
   */
  public static MenuItemsRepository_Factory create(Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new MenuItemsRepository_Factory(userDataProvider, purchaseManagerProvider);
  }

  public static MenuItemsRepository newInstance(UserData userData,
      PurchaseManager purchaseManager) {
    return new MenuItemsRepository(userData, purchaseManager);
  }
}
