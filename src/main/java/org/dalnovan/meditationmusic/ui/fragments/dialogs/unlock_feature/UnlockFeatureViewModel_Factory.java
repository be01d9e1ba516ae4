/*
 * Builds an UnlockFeatureViewModel from user data, a purchase manager and a product-lookup use
 * case, each drawn from its Provider when get() runs. create stores the providers. newInstance
 * holds the one constructor call that both paths share.
 */
package org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.ui.fragments.membership.GetProductUseCase;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;

public final class UnlockFeatureViewModel_Factory implements Factory<UnlockFeatureViewModel> {
  private final Provider<UserData> userDataProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<GetProductUseCase> getProductUseCaseProvider;

  public UnlockFeatureViewModel_Factory(Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<GetProductUseCase> getProductUseCaseProvider) {
    this.userDataProvider = userDataProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.getProductUseCaseProvider = getProductUseCaseProvider;
  }

  @Override
  public UnlockFeatureViewModel get() {
    return newInstance(userDataProvider.get(), purchaseManagerProvider.get(), getProductUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor; no provider is resolved here.
   */
  public static UnlockFeatureViewModel_Factory create(Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<GetProductUseCase> getProductUseCaseProvider) {
    return new UnlockFeatureViewModel_Factory(userDataProvider, purchaseManagerProvider, getProductUseCaseProvider);
  }

  /**
   * Accepts already resolved values and passes them to the constructor unchanged.
   */
  public static UnlockFeatureViewModel newInstance(UserData userData,
      PurchaseManager purchaseManager, GetProductUseCase getProductUseCase) {
    return new UnlockFeatureViewModel(userData, purchaseManager, getProductUseCase);
  }
}
