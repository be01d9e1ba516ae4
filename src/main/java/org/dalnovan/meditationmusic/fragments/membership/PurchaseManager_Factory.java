/*
 * Builds PurchaseManager objects for Dagger from three providers: a Context, a UserData and a
 * SubscriptionStatusUseCase. Each get() takes one value from each provider in that order and
 * passes them to newInstance, which calls the PurchaseManager constructor. create builds the
 * factory from the same providers.
 */
package org.dalnovan.meditationmusic.fragments.membership;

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
    // Every get() call constructs a new PurchaseManager through newInstance; this factory keeps no
    // instance between calls.
    return newInstance(contextProvider.get(), userDataProvider.get(), subscriptionStatusUseCaseProvider.get());
  }

  public static PurchaseManager_Factory create(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider) {
    return new PurchaseManager_Factory(contextProvider, userDataProvider, subscriptionStatusUseCaseProvider);
  }

  /**
   * Because it is static, the constructor can be reached with values already at hand, without
   * going through any provider.
   */
  public static PurchaseManager newInstance(Context context, UserData userData,
      SubscriptionStatusUseCase subscriptionStatusUseCase) {
    return new PurchaseManager(context, userData, subscriptionStatusUseCase);
  }
}
