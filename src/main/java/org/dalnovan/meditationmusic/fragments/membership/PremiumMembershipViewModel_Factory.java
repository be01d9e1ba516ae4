/*
 * Builds PremiumMembershipViewModel objects for Dagger from three providers: PurchaseManager,
 * SubscriptionStatusUseCase and UserData. get() asks each provider once, in that order, and passes
 * the results to newInstance, which calls the view model's constructor with the same argument
 * order. create builds the factory from the same providers.
 */
package org.dalnovan.meditationmusic.fragments.membership;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.SubscriptionStatusUseCase;
import org.dalnovan.meditationmusic.common.UserData;

public final class PremiumMembershipViewModel_Factory implements Factory<PremiumMembershipViewModel> {
  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  public PremiumMembershipViewModel_Factory(Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider,
      Provider<UserData> userDataProvider) {
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.subscriptionStatusUseCaseProvider = subscriptionStatusUseCaseProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public PremiumMembershipViewModel get() {
    // Arguments are evaluated left to right, so the PurchaseManager provider runs before the
    // SubscriptionStatusUseCase provider. If that PurchaseManager comes from
    // PurchaseManager_Factory, it requests its own SubscriptionStatusUseCase, so one call may
    // request two.
    return newInstance(purchaseManagerProvider.get(), subscriptionStatusUseCaseProvider.get(), userDataProvider.get());
  }

  public static PremiumMembershipViewModel_Factory create(
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider,
      Provider<UserData> userDataProvider) {
    return new PremiumMembershipViewModel_Factory(purchaseManagerProvider, subscriptionStatusUseCaseProvider, userDataProvider);
  }

  public static PremiumMembershipViewModel newInstance(PurchaseManager purchaseManager,
      SubscriptionStatusUseCase subscriptionStatusUseCase, UserData userData) {
    return new PremiumMembershipViewModel(purchaseManager, subscriptionStatusUseCase, userData);
  }
}
