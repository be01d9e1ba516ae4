/*
 * Builds a BreatheListFragmentViewModel from user data, a purchase manager and a saved state
 * handle, each drawn from its Provider when get() runs. create just stores the providers.
 * newInstance holds the only constructor call.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;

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
    return newInstance(userDataProvider.get(), purchaseManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until get().
   */
  public static BreatheListFragmentViewModel_Factory create(Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BreatheListFragmentViewModel_Factory(userDataProvider, purchaseManagerProvider, savedStateHandleProvider);
  }

  /**
   * Takes resolved values directly, bypassing the providers.
   */
  public static BreatheListFragmentViewModel newInstance(UserData userData,
      PurchaseManager purchaseManager, SavedStateHandle savedStateHandle) {
    return new BreatheListFragmentViewModel(userData, purchaseManager, savedStateHandle);
  }
}
