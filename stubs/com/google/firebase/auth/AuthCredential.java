// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth is not served by Maven
// Central): what a sign-in provider handed over.
package com.google.firebase.auth;

public class AuthCredential {

    private final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getProvider() {
        return provider;
    }
}
