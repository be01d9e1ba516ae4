// Stand-in for com.google.firebase.auth.OAuthProvider (Firebase Auth is not served by Maven
// Central): names the provider (for example "apple.com") that FirebaseAuth signs in with.
package com.google.firebase.auth;

public class OAuthProvider {

    public static class Builder {
        private final String providerId;

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }

    private final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public String getProviderId() {
        return providerId;
    }
}
