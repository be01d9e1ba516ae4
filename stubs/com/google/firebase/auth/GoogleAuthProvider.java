// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth is not served by Maven
// Central): wraps the Google sign-in tokens into a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
