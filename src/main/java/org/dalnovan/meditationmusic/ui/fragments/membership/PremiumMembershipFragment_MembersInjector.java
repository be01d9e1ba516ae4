/*
 * Fills the dependencies of a PremiumMembershipFragment from four providers kept since
 * construction. injectMembers draws one value from each provider. It stores three of them through
 * AbsFragment_MembersInjector's static helpers, which set members declared for AbsFragment, and
 * then sets the fragment's own networkStateObserver field. create() returns the injector typed as
 * MembersInjector. The static injectNetworkStateObserver lets a caller set that one field on its
 * own.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.NetworkStateObserver;
import org.dalnovan.meditationmusic.common.RemoteLogger;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.ui.fragments.AbsFragment_MembersInjector;
import org.dalnovan.meditationmusic.ui.fragments.main.usecase.ChangeDayNightModeUseCase;

public final class PremiumMembershipFragment_MembersInjector implements MembersInjector<PremiumMembershipFragment> {
  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<NetworkStateObserver> networkStateObserverProvider;

  public PremiumMembershipFragment_MembersInjector(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<NetworkStateObserver> networkStateObserverProvider) {
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.userDataProvider = userDataProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.networkStateObserverProvider = networkStateObserverProvider;
  }

  public static MembersInjector<PremiumMembershipFragment> create(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<NetworkStateObserver> networkStateObserverProvider) {
    return new PremiumMembershipFragment_MembersInjector(changeDayNightModeUseCaseProvider, userDataProvider, remoteLoggerProvider, networkStateObserverProvider);
  }

  @Override
  public void injectMembers(PremiumMembershipFragment instance) {
    // The members shared with AbsFragment are set first and the fragment's own field last. Each
    // provider is asked again on every injectMembers call, so injecting the same fragment twice
    // overwrites its fields with whatever the providers return at that time.
    AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, changeDayNightModeUseCaseProvider.get());
    AbsFragment_MembersInjector.injectUserData(instance, userDataProvider.get());
    AbsFragment_MembersInjector.injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectNetworkStateObserver(instance, networkStateObserverProvider.get());
  }

  public static void injectNetworkStateObserver(PremiumMembershipFragment instance,
      NetworkStateObserver networkStateObserver) {
    // The fragment's field must not be private for this assignment to compile from here, which is
    // why this class shares the fragment's package.
    instance.networkStateObserver = networkStateObserver;
  }
}
