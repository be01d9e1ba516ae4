/*
 * Builds BreatheFragmentViewModel instances for Dagger. The factory stores four providers, and
 * each get() asks every provider for one value and passes the four to newInstance, which runs the
 * view model constructor. The static create and the public constructor build the same factory.
 * newInstance can also be called alone with ready-made arguments, skipping the providers.
 */
package org.dalnovan.meditationmusic.fragments.breathe;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.breathe.usecase.BreatheUseCase;
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager;

public final class BreatheFragmentViewModel_Factory implements Factory<BreatheFragmentViewModel> {
  /**
   * Providers are held instead of values, so nothing is resolved until get() runs.
   */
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
    // All four providers are queried again on every call, so the factory itself caches no view
    // model. Whether arguments are shared between calls depends only on the providers it was
    // given.
    return newInstance(breatheUseCaseProvider.get(), userDataProvider.get(), purchaseManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static BreatheFragmentViewModel_Factory create(
      Provider<BreatheUseCase> breatheUseCaseProvider, Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BreatheFragmentViewModel_Factory(breatheUseCaseProvider, userDataProvider, purchaseManagerProvider, savedStateHandleProvider);
  }

  public static BreatheFragmentViewModel newInstance(BreatheUseCase breatheUseCase,
      UserData userData, PurchaseManager purchaseManager, SavedStateHandle savedStateHandle) {
    return new BreatheFragmentViewModel(breatheUseCase, userData, purchaseManager, savedStateHandle);
  }
}
