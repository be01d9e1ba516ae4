/*
 * Fills a LoginFragment's injected fields from three Providers kept since construction.
 * injectMembers sets the inherited day/night-mode use case through the AbsFragment injector, then
 * the favorites manager, then the Google sign-in client, fetching a value from each Provider on
 * every call. The two static inject methods write the fields directly, so they can also be used
 * with values obtained elsewhere.
 */
package org.dalnovan.meditationmusic.fragments.login;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.fragments.AbsFragment_MembersInjector;
import org.dalnovan.meditationmusic.fragments.favorites.data.FavoritesManager;
import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<GoogleSignInClient> googleClientProvider;

  public LoginFragment_MembersInjector(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<GoogleSignInClient> googleClientProvider) {
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.googleClientProvider = googleClientProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<GoogleSignInClient> googleClientProvider) {
    return new LoginFragment_MembersInjector(changeDayNightModeUseCaseProvider, favoritesManagerProvider, googleClientProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The inherited field is assigned by AbsFragment's own injector rather than here, so access to
    // the base-class field stays in one place.
    AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, changeDayNightModeUseCaseProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectGoogleClient(instance, googleClientProvider.get());
  }

  /**
   * Assigns the field directly, so favoritesManager must not be private.
   */
  public static void injectFavoritesManager(LoginFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  /**
   * Assigns the field with no null check, so a Provider that returns null leaves googleClient
   * null.
   */
  public static void injectGoogleClient(LoginFragment instance,
      GoogleSignInClient googleClient) {
    instance.googleClient = googleClient;
  }
}
