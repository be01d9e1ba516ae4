/*
 * Builds SettingsFragmentViewModel objects for Dagger from an AuthManager provider and a
 * ChangeDayNightModeUseCase provider. get() reads both providers, AuthManager first, and passes
 * the values to newInstance, which calls the view model constructor. The same use case type is
 * also injected into fragments through AbsFragment_MembersInjector.
 */
package org.dalnovan.meditationmusic.fragments.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.fragments.login.AuthManager;
import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase;

public final class SettingsFragmentViewModel_Factory implements Factory<SettingsFragmentViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  public SettingsFragmentViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider) {
    this.authManagerProvider = authManagerProvider;
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
  }

  @Override
  public SettingsFragmentViewModel get() {
    // If the use case provider is a ChangeDayNightModeUseCase_Factory, each call here also builds
    // a new use case from freshly requested Context and UserData values.
    return newInstance(authManagerProvider.get(), changeDayNightModeUseCaseProvider.get());
  }

  public static SettingsFragmentViewModel_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider) {
    return new SettingsFragmentViewModel_Factory(authManagerProvider, changeDayNightModeUseCaseProvider);
  }

  public static SettingsFragmentViewModel newInstance(AuthManager authManager,
      ChangeDayNightModeUseCase changeDayNightModeUseCase) {
    return new SettingsFragmentViewModel(authManager, changeDayNightModeUseCase);
  }
}
