/*
 * Builds UserData from a SharedPreferences object and a FirebaseAuth object: get() asks each
 * provider in turn and passes both to newInstance, which calls the constructor. create() wraps the
 * providers into a factory, and newInstance serves callers that already hold both objects.
 */
package org.dalnovan.meditationmusic.common;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserData_Factory implements Factory<UserData> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public UserData_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.prefsProvider = prefsProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public UserData get() {
    return newInstance(prefsProvider.get(), firebaseAuthProvider.get());
  }

  public static UserData_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new UserData_Factory(prefsProvider, firebaseAuthProvider);
  }

  public static UserData newInstance(SharedPreferences prefs, FirebaseAuth firebaseAuth) {
    return new UserData(prefs, firebaseAuth);
  }
}
