/*
 * Supplies LoginFragmentViewModel objects from six Providers: the Application, a saved-state
 * handle, Firebase authentication, an OAuth provider, user data and the AuthManager. create and
 * the constructor store the Providers without reading them. get() reads all six and forwards them
 * to newInstance, which runs the view model constructor, so each call builds a separate view
 * model.
 */
package org.dalnovan.meditationmusic.fragments.login;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class LoginFragmentViewModel_Factory implements Factory<LoginFragmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Typed as a plain OAuthProvider, so the view model receives whichever OAuthProvider binding the
   * graph supplies for this parameter.
   */
  private final Provider<OAuthProvider> appleAuthProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<AuthManager> authManagerProvider;

  public LoginFragmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<OAuthProvider> appleAuthProvider,
      Provider<UserData> userDataProvider, Provider<AuthManager> authManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.appleAuthProvider = appleAuthProvider;
    this.userDataProvider = userDataProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public LoginFragmentViewModel get() {
    // Each call makes six Provider reads and asks each Provider anew, so instances are shared only
    // where the Providers themselves are scoped.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), firebaseAuthProvider.get(), appleAuthProvider.get(), userDataProvider.get(), authManagerProvider.get());
  }

  public static LoginFragmentViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<OAuthProvider> appleAuthProvider,
      Provider<UserData> userDataProvider, Provider<AuthManager> authManagerProvider) {
    return new LoginFragmentViewModel_Factory(applicationProvider, savedStateHandleProvider, firebaseAuthProvider, appleAuthProvider, userDataProvider, authManagerProvider);
  }

  /**
   * Static entry for building the view model from ready values, with no Provider involved.
   */
  public static LoginFragmentViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, FirebaseAuth firebaseAuth, OAuthProvider appleAuth,
      UserData userData, AuthManager authManager) {
    return new LoginFragmentViewModel(application, savedStateHandle, firebaseAuth, appleAuth, userData, authManager);
  }
}
