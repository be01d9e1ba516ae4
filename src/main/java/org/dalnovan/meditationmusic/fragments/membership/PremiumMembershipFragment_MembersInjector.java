/*
 * Fills a PremiumMembershipFragment's injected fields. injectMembers first sets the day/night-mode
 * use case through the shared AbsFragment_MembersInjector helper, then stores a
 * NetworkStateObserver in the fragment's networkStateObserver field. Each call pulls fresh values
 * from the two providers held since construction or create.
 */
package org.dalnovan.meditationmusic.fragments.membership;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.NetworkStateObserver;
import org.dalnovan.meditationmusic.fragments.AbsFragment_MembersInjector;
import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase;

public final class PremiumMembershipFragment_MembersInjector implements MembersInjector<PremiumMembershipFragment> {
  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<NetworkStateObserver> networkStateObserverProvider;

  public PremiumMembershipFragment_MembersInjector(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<NetworkStateObserver> networkStateObserverProvider) {
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.networkStateObserverProvider = networkStateObserverProvider;
  }

  public static MembersInjector<PremiumMembershipFragment> create(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<NetworkStateObserver> networkStateObserverProvider) {
    return new PremiumMembershipFragment_MembersInjector(changeDayNightModeUseCaseProvider, networkStateObserverProvider);
  }

  @Override
  public void injectMembers(PremiumMembershipFragment instance) {
    // The ChangeDayNightModeUseCase field belongs to the shared fragment base, so it is set
    // through AbsFragment_MembersInjector, as SettingsFragment_MembersInjector does. It is
    // assigned before the fragment's own field.
    AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, changeDayNightModeUseCaseProvider.get());
    injectNetworkStateObserver(instance, networkStateObserverProvider.get());
  }

  /**
   * Writes the field directly, so networkStateObserver must be reachable from this package. Being
   * static, it can be called without an injector instance.
   */
  public static void injectNetworkStateObserver(PremiumMembershipFragment instance,
      NetworkStateObserver networkStateObserver) {
    instance.networkStateObserver = networkStateObserver;
  }
}
