/*
 * Fills MainFragment's injectable fields from three providers. injectMembers resolves each
 * provider once per call, writes the day-night-mode use case through the AbsFragment injector,
 * then sets userData and purchaseManager directly on the fragment. The static inject methods let a
 * caller set a single field with a value it already holds.
 */
package org.dalnovan.meditationmusic.fragments.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.AbsFragment_MembersInjector;
import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase;
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  public MainFragment_MembersInjector(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider, Provider<PurchaseManager> purchaseManagerProvider) {
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.userDataProvider = userDataProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider, Provider<PurchaseManager> purchaseManagerProvider) {
    return new MainFragment_MembersInjector(changeDayNightModeUseCaseProvider, userDataProvider, purchaseManagerProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The base-class field is set first, before the fragment's own fields; if a provider throws,
    // the fields after it stay unset.
    AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, changeDayNightModeUseCaseProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectPurchaseManager(instance, purchaseManagerProvider.get());
  }

  public static void injectPurchaseManager(MainFragment instance,
      PurchaseManager purchaseManager) {
    // Writing the field directly requires it to be non-private and visible from this package.
    instance.purchaseManager = purchaseManager;
  }

  public static void injectUserData(MainFragment instance, UserData userData) {
    instance.userData = userData;
  }
}
