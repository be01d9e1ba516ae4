/*
 * Produces PremiumMembershipViewModel objects for Dagger from six providers, covering purchasing,
 * subscription status, product lookup, user data, Firestore access and a server track count. The
 * constructor only stores the providers, so nothing is resolved until get() runs. get() then asks
 * each provider once, in field order, and forwards the six values to newInstance, which calls the
 * view model constructor. create() is the static way to build the factory.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ServerTracksCountUseCase;
import org.dalnovan.meditationmusic.SubscriptionStatusUseCase;
import org.dalnovan.meditationmusic.common.UserData;

public final class PremiumMembershipViewModel_Factory implements Factory<PremiumMembershipViewModel> {
  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider;

  private final Provider<GetProductUseCase> getProductUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<ServerTracksCountUseCase> serverTracksCountUseCaseProvider;

  public PremiumMembershipViewModel_Factory(Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider,
      Provider<GetProductUseCase> getProductUseCaseProvider, Provider<UserData> userDataProvider,
      Provider<FirebaseFirestore> fireStoreProvider,
      Provider<ServerTracksCountUseCase> serverTracksCountUseCaseProvider) {
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.subscriptionStatusUseCaseProvider = subscriptionStatusUseCaseProvider;
    this.getProductUseCaseProvider = getProductUseCaseProvider;
    this.userDataProvider = userDataProvider;
    this.fireStoreProvider = fireStoreProvider;
    this.serverTracksCountUseCaseProvider = serverTracksCountUseCaseProvider;
  }

  @Override
  public PremiumMembershipViewModel get() {
    // The argument order must match both newInstance and the view model constructor. All six
    // parameter types differ, so a swapped pair would fail to compile, but that protection lasts
    // only while no two parameters share a type.
    return newInstance(purchaseManagerProvider.get(), subscriptionStatusUseCaseProvider.get(), getProductUseCaseProvider.get(), userDataProvider.get(), fireStoreProvider.get(), serverTracksCountUseCaseProvider.get());
  }

  public static PremiumMembershipViewModel_Factory create(
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider,
      Provider<GetProductUseCase> getProductUseCaseProvider, Provider<UserData> userDataProvider,
      Provider<FirebaseFirestore> fireStoreProvider,
      Provider<ServerTracksCountUseCase> serverTracksCountUseCaseProvider) {
    return new PremiumMembershipViewModel_Factory(purchaseManagerProvider, subscriptionStatusUseCaseProvider, getProductUseCaseProvider, userDataProvider, fireStoreProvider, serverTracksCountUseCaseProvider);
  }

  /**
   * Callers that already hold resolved values can build the view model here without any providers.
   * The method adds no checks, so a null argument is passed to the constructor unchanged.
   */
  public static PremiumMembershipViewModel newInstance(PurchaseManager purchaseManager,
      SubscriptionStatusUseCase subscriptionStatusUseCase, GetProductUseCase getProductUseCase,
      UserData userData, FirebaseFirestore fireStore,
      ServerTracksCountUseCase serverTracksCountUseCase) {
    return new PremiumMembershipViewModel(purchaseManager, subscriptionStatusUseCase, getProductUseCase, userData, fireStore, serverTracksCountUseCase);
  }
}
