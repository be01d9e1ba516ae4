/*
 * Fills MainFragment's injected fields from four providers. injectMembers sets the three fields
 * belonging to the AbsFragment base through AbsFragment_MembersInjector's static setters, then
 * sets purchaseManager through this class's own setter. Every injectMembers call asks each
 * provider again.
 */
package org.dalnovan.meditationmusic.ui.fragments.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.RemoteLogger;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.ui.fragments.AbsFragment_MembersInjector;
import org.dalnovan.meditationmusic.ui.fragments.main.usecase.ChangeDayNightModeUseCase;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * Providers are kept rather than values, so each injection call obtains its objects at that
   * moment, according to each provider's scoping.
   */
  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  public MainFragment_MembersInjector(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.userDataProvider = userDataProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new MainFragment_MembersInjector(changeDayNightModeUseCaseProvider, userDataProvider, remoteLoggerProvider, purchaseManagerProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The base-class fields are set first, in the order day/night use case, user data and remote
    // logger. The subclass's purchaseManager is set after them.
    AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, changeDayNightModeUseCaseProvider.get());
    AbsFragment_MembersInjector.injectUserData(instance, userDataProvider.get());
    AbsFragment_MembersInjector.injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectPurchaseManager(instance, purchaseManagerProvider.get());
  }

  /**
   * Public and static, so the field can be set without a provider. It assigns directly, so a null
   * argument is stored as is.
   */
  public static void injectPurchaseManager(MainFragment instance,
      PurchaseManager purchaseManager) {
    instance.purchaseManager = purchaseManager;
  }
}
