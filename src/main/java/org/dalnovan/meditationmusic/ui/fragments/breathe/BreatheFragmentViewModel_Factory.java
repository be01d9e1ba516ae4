/*
 * Builds a BreatheFragmentViewModel from four dependencies, each drawn from its own Provider when
 * get() is called. create only wraps the providers into a factory. newInstance is the single place
 * that calls the constructor, so get() and any direct caller pass arguments in the same order.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.ui.fragments.breathe.usecase.BreatheUseCase;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;

public final class BreatheFragmentViewModel_Factory implements Factory<BreatheFragmentViewModel> {
  private final Provider<BreatheUseCase> breatheUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BreatheFragmentViewModel_Factory(Provider<BreatheUseCase> breatheUseCaseProvider,
      Provider<UserData> userDataProvider, Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.breatheUseCaseProvider = breatheUseCaseProvider;
    this.userDataProvider = userDataProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BreatheFragmentViewModel get() {
    return newInstance(breatheUseCaseProvider.get(), userDataProvider.get(), purchaseManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Equivalent to the public constructor. It stores the providers and resolves none of them yet.
   */
  public static BreatheFragmentViewModel_Factory create(
      Provider<BreatheUseCase> breatheUseCaseProvider, Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BreatheFragmentViewModel_Factory(breatheUseCaseProvider, userDataProvider, purchaseManagerProvider, savedStateHandleProvider);
  }

  /**
   * Takes already resolved values, so it can build the view model where no Provider is at hand.
   */
  public static BreatheFragmentViewModel newInstance(BreatheUseCase breatheUseCase,
      UserData userData, PurchaseManager purchaseManager, SavedStateHandle savedStateHandle) {
    return new BreatheFragmentViewModel(breatheUseCase, userData, purchaseManager, savedStateHandle);
  }
}
