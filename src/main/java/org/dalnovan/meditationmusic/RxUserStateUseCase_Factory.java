/*
 * Builds RxUserStateUseCase instances for Dagger from a UserData provider and a FirebaseAuth
 * provider. The create method wraps the providers, and get resolves them and passes the values to
 * newInstance.
 */
package org.dalnovan.meditationmusic;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class RxUserStateUseCase_Factory implements Factory<RxUserStateUseCase> {
  private final Provider<UserData> userDataProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public RxUserStateUseCase_Factory(Provider<UserData> userDataProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.userDataProvider = userDataProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  /**
   * Calls both providers on every invocation and returns a new use case each time; any sharing
   * depends on how those providers are scoped.
   */
  @Override
  public RxUserStateUseCase get() {
    return newInstance(userDataProvider.get(), firebaseAuthProvider.get());
  }

  public static RxUserStateUseCase_Factory create(Provider<UserData> userDataProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new RxUserStateUseCase_Factory(userDataProvider, firebaseAuthProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without going through
   * providers.
   */
  public static RxUserStateUseCase newInstance(UserData userData, FirebaseAuth firebaseAuth) {
    return new RxUserStateUseCase(userData, firebaseAuth);
  }
}
