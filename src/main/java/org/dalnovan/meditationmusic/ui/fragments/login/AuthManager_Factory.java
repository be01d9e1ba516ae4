/*
 * Builds AuthManager objects for Dagger from five providers: user data, Firestore, Firebase Auth,
 * a GoogleSignInClient and a PurchaseManager. get resolves every provider on each call and passes
 * the values to newInstance, the one place that calls the AuthManager constructor. create wraps
 * the providers into a factory.
 */
package org.dalnovan.meditationmusic.ui.fragments.login;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;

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

  /**
   * Nothing is cached here, so each call builds a new AuthManager. Any single shared instance has
   * to come from scoping set up outside this class.
   */
  @Override
  public AuthManager get() {
    return newInstance(userDataProvider.get(), firestoreProvider.get(), firebaseAuthProvider.get(), googleSignInClientProvider.get(), purchaseManagerProvider.get());
  }

  public static AuthManager_Factory create(Provider<UserData> userDataProvider,
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new AuthManager_Factory(userDataProvider, firestoreProvider, firebaseAuthProvider, googleSignInClientProvider, purchaseManagerProvider);
  }

  /**
   * Parameters follow the AuthManager constructor order. All five types differ, so a reordering
   * shows up as a compile error. Callers that already hold the values can call this directly and
   * skip the providers.
   */
  public static AuthManager newInstance(UserData userData, FirebaseFirestore firestore,
      FirebaseAuth firebaseAuth, GoogleSignInClient googleSignInClient,
      PurchaseManager purchaseManager) {
    return new AuthManager(userData, firestore, firebaseAuth, googleSignInClient, purchaseManager);
  }
}
