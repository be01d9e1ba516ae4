/*
 * Builds BreatheListFragmentViewModel instances for Dagger. The factory keeps three providers, and
 * get() takes one value from each: user data, purchase manager, then saved state. It hands them to
 * newInstance, which runs the constructor. The static create is an alternative to the constructor,
 * and newInstance also works alone with already built arguments.
 */
package org.dalnovan.meditationmusic.fragments.breathe;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager;

public final class BreatheListFragmentViewModel_Factory implements Factory<BreatheListFragmentViewModel> {
  private final Provider<UserData> userDataProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BreatheListFragmentViewModel_Factory(Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userDataProvider = userDataProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BreatheListFragmentViewModel get() {
    // Providers are asked on every call, so the factory never keeps a view model. Sharing of
    // arguments across calls is left to the providers passed in.
    return newInstance(userDataProvider.get(), purchaseManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static BreatheListFragmentViewModel_Factory create(
      Provider<UserData> userDataProvider, Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BreatheListFragmentViewModel_Factory(userDataProvider, purchaseManagerProvider, savedStateHandleProvider);
  }

  public static BreatheListFragmentViewModel newInstance(UserData userData,
      PurchaseManager purchaseManager, SavedStateHandle savedStateHandle) {
    return new BreatheListFragmentViewModel(userData, purchaseManager, savedStateHandle);
  }
}
