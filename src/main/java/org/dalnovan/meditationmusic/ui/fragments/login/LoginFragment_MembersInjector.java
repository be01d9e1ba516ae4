/*
 * Fills a LoginFragment's injected fields from four providers. Three fields are set through
 * AbsFragment_MembersInjector's static setters, and the fourth, googleClient, is set by this
 * class's own setter. injectMembers runs all four in order, and injectGoogleClient can also be
 * called on its own with a ready client.
 */
package org.dalnovan.meditationmusic.ui.fragments.login;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.RemoteLogger;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.ui.fragments.AbsFragment_MembersInjector;
import org.dalnovan.meditationmusic.ui.fragments.main.usecase.ChangeDayNightModeUseCase;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<GoogleSignInClient> googleClientProvider;

  public LoginFragment_MembersInjector(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GoogleSignInClient> googleClientProvider) {
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.userDataProvider = userDataProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.googleClientProvider = googleClientProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GoogleSignInClient> googleClientProvider) {
    return new LoginFragment_MembersInjector(changeDayNightModeUseCaseProvider, userDataProvider, remoteLoggerProvider, googleClientProvider);
  }

  /**
   * Sets the three fields handled by AbsFragment_MembersInjector first, then googleClient. A new
   * dependency among those shared fields also needs a provider and a setter call here, or this
   * injector will not set it.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, changeDayNightModeUseCaseProvider.get());
    AbsFragment_MembersInjector.injectUserData(instance, userDataProvider.get());
    AbsFragment_MembersInjector.injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectGoogleClient(instance, googleClientProvider.get());
  }

  /**
   * Assigns the field directly, so LoginFragment.googleClient must stay non-private and visible
   * within this package. Any GoogleSignInClient passed in, including null, is stored as is.
   */
  public static void injectGoogleClient(LoginFragment instance, GoogleSignInClient googleClient) {
    instance.googleClient = googleClient;
  }
}
