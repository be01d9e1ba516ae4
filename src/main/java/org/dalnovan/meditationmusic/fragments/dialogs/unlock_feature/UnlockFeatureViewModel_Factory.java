/*
 * Builds UnlockFeatureViewModel instances for Dagger from two stored providers. Each get() takes
 * user data, then a purchase manager, and passes them to newInstance, which calls the constructor.
 * create wraps the public constructor.
 */
package org.dalnovan.meditationmusic.fragments.dialogs.unlock_feature;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager;

public final class UnlockFeatureViewModel_Factory implements Factory<UnlockFeatureViewModel> {
  private final Provider<UserData> userDataProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  public UnlockFeatureViewModel_Factory(Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.userDataProvider = userDataProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public UnlockFeatureViewModel get() {
    // Both providers are queried on each call, so every get() yields a new view model. Whether the
    // arguments are shared instances depends on the providers.
    return newInstance(userDataProvider.get(), purchaseManagerProvider.get());
  }

  public static UnlockFeatureViewModel_Factory create(Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new UnlockFeatureViewModel_Factory(userDataProvider, purchaseManagerProvider);
  }

  public static UnlockFeatureViewModel newInstance(UserData userData,
      PurchaseManager purchaseManager) {
    return new UnlockFeatureViewModel(userData, purchaseManager);
  }
}
