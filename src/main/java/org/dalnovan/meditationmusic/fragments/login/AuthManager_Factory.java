/*
 * Supplies AuthManager objects built from five dependencies: user data, a Firestore client,
 * Firebase authentication, a Google sign-in client and the purchase manager. The constructor and
 * create only keep the five Providers. get() reads each of them once, in that order, and passes
 * the values to newInstance, which calls the AuthManager constructor. Every get() therefore
 * returns a new AuthManager unless the caller caches it.
 */
package org.dalnovan.meditationmusic.fragments.login;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<UserData> userDataProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  public AuthManager_Factory(Provider<UserData> userDataProvider,
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.userDataProvider = userDataProvider;
    this.firestoreProvider = firestoreProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public AuthManager get() {
    // If any Provider throws, no AuthManager is built and the exception reaches the caller of
    // get().
    return newInstance(userDataProvider.get(), firestoreProvider.get(), firebaseAuthProvider.get(), googleSignInClientProvider.get(), purchaseManagerProvider.get());
  }

  public static AuthManager_Factory create(Provider<UserData> userDataProvider,
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new AuthManager_Factory(userDataProvider, firestoreProvider, firebaseAuthProvider, googleSignInClientProvider, purchaseManagerProvider);
  }

  /**
   * Code that holds the five objects can call this directly. Its parameter order fixes the order
   * in which get() must pass the values.
   */
  public static AuthManager newInstance(UserData userData, FirebaseFirestore firestore,
      FirebaseAuth firebaseAuth, GoogleSignInClient googleSignInClient,
      PurchaseManager purchaseManager) {
    return new AuthManager(userData, firestore, firebaseAuth, googleSignInClient, purchaseManager);
  }
}
