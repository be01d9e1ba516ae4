/*
 * Builds LoginFragmentViewModel instances for Dagger from eight dependency providers stored at
 * construction. Each get() resolves every provider once, in constructor-parameter order, and
 * forwards the values to newInstance, which calls the view model's constructor directly. The
 * static create and newInstance let callers either wrap providers or pass already-resolved values;
 * neither path adds caching, so each get() yields a new view model.
 */
package org.dalnovan.meditationmusic.ui.fragments.login;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.RemoteLogger;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;

public final class LoginFragmentViewModel_Factory implements Factory<LoginFragmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Holds an OAuthProvider under the apple name; it is passed through unchanged as the fourth
   * constructor argument.
   */
  private final Provider<OAuthProvider> appleAuthProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public LoginFragmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<OAuthProvider> appleAuthProvider,
      Provider<UserData> userDataProvider, Provider<AuthManager> authManagerProvider,
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.appleAuthProvider = appleAuthProvider;
    this.userDataProvider = userDataProvider;
    this.authManagerProvider = authManagerProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public LoginFragmentViewModel get() {
    // Every provider is queried on each call, so dependencies not scoped elsewhere come fresh for
    // each view model; the argument order mirrors newInstance's parameter list and must change
    // with it.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), firebaseAuthProvider.get(), appleAuthProvider.get(), userDataProvider.get(), authManagerProvider.get(), tracksRepositoryProvider.get(), remoteLoggerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the providers and resolves
   * none of them until get().
   */
  public static LoginFragmentViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<OAuthProvider> appleAuthProvider,
      Provider<UserData> userDataProvider, Provider<AuthManager> authManagerProvider,
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new LoginFragmentViewModel_Factory(applicationProvider, savedStateHandleProvider, firebaseAuthProvider, appleAuthProvider, userDataProvider, authManagerProvider, tracksRepositoryProvider, remoteLoggerProvider);
  }

  /**
   * Bypasses the providers entirely, so callers that already hold the eight values can construct
   * the view model without wrapping them.
   */
  public static LoginFragmentViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, FirebaseAuth firebaseAuth, OAuthProvider appleAuth,
      UserData userData, AuthManager authManager, TracksRepository tracksRepository,
      RemoteLogger remoteLogger) {
    return new LoginFragmentViewModel(application, savedStateHandle, firebaseAuth, appleAuth, userData, authManager, tracksRepository, remoteLogger);
  }
}
