/*
 * Fills an AuthDialogFragment's googleSignInClient and userData fields from two providers.
 * injectMembers reads both providers and writes the fields through the static setters, which can
 * also be called alone with ready values.
 */
package org.dalnovan.meditationmusic.ui.fragments.login;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class AuthDialogFragment_MembersInjector implements MembersInjector<AuthDialogFragment> {
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<UserData> userDataProvider;

  public AuthDialogFragment_MembersInjector(
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<UserData> userDataProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<AuthDialogFragment> create(
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<UserData> userDataProvider) {
    return new AuthDialogFragment_MembersInjector(googleSignInClientProvider, userDataProvider);
  }

  /**
   * Sets googleSignInClient before userData. Each call asks the providers again, so injecting the
   * same fragment twice may replace the fields with different instances.
   */
  @Override
  public void injectMembers(AuthDialogFragment instance) {
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Writes the field directly, so AuthDialogFragment must keep it non-private and visible within
   * this package.
   */
  public static void injectGoogleSignInClient(AuthDialogFragment instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  public static void injectUserData(AuthDialogFragment instance, UserData userData) {
    instance.userData = userData;
  }
}
