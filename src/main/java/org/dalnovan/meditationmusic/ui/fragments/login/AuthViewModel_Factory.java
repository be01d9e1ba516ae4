/*
 * Creates AuthViewModel instances for Dagger from ten providers covering the Application, saved
 * state, Firebase Auth, an OAuthProvider, user data, AuthManager, a track repository, a remote
 * logger and two use cases. get pulls one value from every provider and forwards them, in
 * constructor order, to newInstance; create only wraps the providers. Adding a dependency to
 * AuthViewModel means adding a field, a parameter to both the constructor and create, a get call,
 * and a newInstance parameter, each in matching position.
 */
package org.dalnovan.meditationmusic.ui.fragments.login;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ServerTracksCountUseCase;
import org.dalnovan.meditationmusic.common.RemoteLogger;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;
import org.dalnovan.meditationmusic.ui.fragments.membership.GetProductUseCase;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Supplies the OAuthProvider passed as AuthViewModel's fourth argument. In newInstance the
   * parameter with this same name holds a resolved OAuthProvider value, not a Provider.
   */
  private final Provider<OAuthProvider> appleAuthProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<GetProductUseCase> getProductUseCaseProvider;

  private final Provider<ServerTracksCountUseCase> serverTracksCountUseCaseProvider;

  /**
   * Only stores the providers. Nothing is resolved until get runs, so building the factory creates
   * no Firebase or repository objects.
   */
  public AuthViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<OAuthProvider> appleAuthProvider,
      Provider<UserData> userDataProvider, Provider<AuthManager> authManagerProvider,
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GetProductUseCase> getProductUseCaseProvider,
      Provider<ServerTracksCountUseCase> serverTracksCountUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.appleAuthProvider = appleAuthProvider;
    this.userDataProvider = userDataProvider;
    this.authManagerProvider = authManagerProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.getProductUseCaseProvider = getProductUseCaseProvider;
    this.serverTracksCountUseCaseProvider = serverTracksCountUseCaseProvider;
  }

  /**
   * Resolves all ten providers in field order on every call, so each call yields a fresh
   * AuthViewModel. If any provider throws, no view model is built.
   */
  @Override
  public AuthViewModel get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), firebaseAuthProvider.get(), appleAuthProvider.get(), userDataProvider.get(), authManagerProvider.get(), tracksRepositoryProvider.get(), remoteLoggerProvider.get(), getProductUseCaseProvider.get(), serverTracksCountUseCaseProvider.get());
  }

  /**
   * Static entry for wiring code. It gives the same result as calling the constructor with these
   * providers.
   */
  public static AuthViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<OAuthProvider> appleAuthProvider,
      Provider<UserData> userDataProvider, Provider<AuthManager> authManagerProvider,
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GetProductUseCase> getProductUseCaseProvider,
      Provider<ServerTracksCountUseCase> serverTracksCountUseCaseProvider) {
    return new AuthViewModel_Factory(applicationProvider, savedStateHandleProvider, firebaseAuthProvider, appleAuthProvider, userDataProvider, authManagerProvider, tracksRepositoryProvider, remoteLoggerProvider, getProductUseCaseProvider, serverTracksCountUseCaseProvider);
  }

  /**
   * The ten parameter types are all distinct, so swapping two arguments fails to compile instead
   * of wiring the wrong object. Tests can call this with hand-made values and skip the providers.
   */
  public static AuthViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, FirebaseAuth firebaseAuth, OAuthProvider appleAuthProvider,
      UserData userData, AuthManager authManager, TracksRepository tracksRepository,
      RemoteLogger remoteLogger, GetProductUseCase getProductUseCase,
      ServerTracksCountUseCase serverTracksCountUseCase) {
    return new AuthViewModel(application, savedStateHandle, firebaseAuth, appleAuthProvider, userData, authManager, tracksRepository, remoteLogger, getProductUseCase, serverTracksCountUseCase);
  }
}
