/*
 * Creates PurchaseManager objects for Dagger from providers of a Context, UserData and a
 * SubscriptionStatusUseCase. get() resolves the three providers in that order and passes the
 * values through newInstance to the PurchaseManager constructor. create() builds the factory from
 * the same three providers.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.SubscriptionStatusUseCase;
import org.dalnovan.meditationmusic.common.UserData;

public final class PurchaseManager_Factory implements Factory<PurchaseManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider;

  public PurchaseManager_Factory(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.subscriptionStatusUseCaseProvider = subscriptionStatusUseCaseProvider;
  }

  @Override
  public PurchaseManager get() {
    // This method keeps no instance, so every call constructs a new PurchaseManager from freshly
    // requested values.
    return newInstance(contextProvider.get(), userDataProvider.get(), subscriptionStatusUseCaseProvider.get());
  }

  public static PurchaseManager_Factory create(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider) {
    return new PurchaseManager_Factory(contextProvider, userDataProvider, subscriptionStatusUseCaseProvider);
  }

  public static PurchaseManager newInstance(Context context, UserData userData,
      SubscriptionStatusUseCase subscriptionStatusUseCase) {
    return new PurchaseManager(context, userData, subscriptionStatusUseCase);
  }
}
