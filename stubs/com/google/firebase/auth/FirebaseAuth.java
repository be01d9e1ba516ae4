// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth is not served by Maven Central,
// and its server is out of reach): a plain local sign-in service. It signs in whoever a credential
// names, an anonymous user (the one already signed in, if any), or the provider's account for an
// OAuth provider such as Apple (no web page is opened). The user lives only in memory; Tasks come
// back already completed and listeners are called on the calling thread.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The listener hears the current state at once, then every sign-in and sign-out. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return signIn(FirebaseUser.fromCredential(credential), credential);
    }

    /** An anonymous user who is already signed in stays signed in, with the same uid. */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = currentUser;
        if (user != null && user.isAnonymous()) return Tasks.forResult(new AuthResult(user, null));
        return signIn(new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true, null, null, null), null);
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        String providerId = provider.getProviderId();
        String uid = UUID.nameUUIDFromBytes(providerId.getBytes()).toString().replace("-", "");
        return signIn(new FirebaseUser(uid, false, providerId, null, null), new AuthCredential(providerId, null, null));
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    private Task<AuthResult> signIn(FirebaseUser user, AuthCredential credential) {
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(new AuthResult(user, credential));
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) listener.onAuthStateChanged(this);
    }
}
