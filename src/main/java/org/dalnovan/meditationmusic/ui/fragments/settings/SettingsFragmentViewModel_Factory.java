/*
 * Supplies SettingsFragmentViewModel instances. The constructor, or create, stores three providers
 * that are never replaced afterwards. Each get() pulls one AuthManager, one
 * ChangeDayNightModeUseCase and one UserData from them and hands them to newInstance, which calls
 * the view model constructor. So a fresh view model is built on every get().
 */
package org.dalnovan.meditationmusic.ui.fragments.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.ui.fragments.login.AuthManager;
import org.dalnovan.meditationmusic.ui.fragments.main.usecase.ChangeDayNightModeUseCase;

public final class SettingsFragmentViewModel_Factory implements Factory<SettingsFragmentViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  public SettingsFragmentViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider) {
    this.authManagerProvider = authManagerProvider;
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public SettingsFragmentViewModel get() {
    // Providers are read in constructor-parameter order: auth manager, day/night use case, user
    // data. Any reordering must still match newInstance's parameter list; the three types are
    // distinct, so a mismatch fails to compile.
    return newInstance(authManagerProvider.get(), changeDayNightModeUseCaseProvider.get(), userDataProvider.get());
  }

  public static SettingsFragmentViewModel_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider) {
    return new SettingsFragmentViewModel_Factory(authManagerProvider, changeDayNightModeUseCaseProvider, userDataProvider);
  }

  public static SettingsFragmentViewModel newInstance(AuthManager authManager,
      ChangeDayNightModeUseCase changeDayNightModeUseCase, UserData userData) {
    return new SettingsFragmentViewModel(authManager, changeDayNightModeUseCase, userData);
  }
}
