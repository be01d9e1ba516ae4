/*
 * Fills a SettingsFragment's injected fields in a fixed order. injectMembers sets the
 * day/night-mode use case through the shared AbsFragment_MembersInjector helper, then assigns a
 * UserData to the fragment's userData field. Both values come from providers stored at
 * construction, and each injectMembers call asks them again.
 */
package org.dalnovan.meditationmusic.fragments.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.AbsFragment_MembersInjector;
import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  public SettingsFragment_MembersInjector(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider) {
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider) {
    return new SettingsFragment_MembersInjector(changeDayNightModeUseCaseProvider, userDataProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, changeDayNightModeUseCaseProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Assigns the field directly, so userData must be reachable from this package. Being static, it
   * can be used without an injector instance.
   */
  public static void injectUserData(SettingsFragment instance, UserData userData) {
    instance.userData = userData;
  }
}
