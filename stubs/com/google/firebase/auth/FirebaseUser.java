// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth is not served by Maven Central):
// the signed-in user. A Google credential whose id token is a JWT gives the account's subject, email
// and name from its claims (the signature is not checked); any other token stands for the account
// itself. The uid is derived from provider and account, so the same account gets the same uid.
package com.google.firebase.auth;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

public class FirebaseUser implements UserInfo {

    private static final String FIREBASE_PROVIDER = "firebase";

    private final String uid;
    private final boolean anonymous;
    private final String signInProvider;
    private final String displayName;
    private final String email;

    FirebaseUser(String uid, boolean anonymous, String signInProvider, String displayName, String email) {
        this.uid = uid;
        this.anonymous = anonymous;
        this.signInProvider = signInProvider;
        this.displayName = displayName;
        this.email = email;
    }

    static FirebaseUser fromCredential(AuthCredential credential) {
        String account = credential.idToken != null ? credential.idToken : credential.accessToken;
        String name = null, email = null;
        String[] parts = account.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(
                        new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                if (claims.has("sub")) account = claims.get("sub").getAsString();
                if (claims.has("email")) email = claims.get("email").getAsString();
                if (claims.has("name")) name = claims.get("name").getAsString();
            } catch (RuntimeException notJwt) {
                // the whole token stands for the account
            }
        }
        String uid = UUID.nameUUIDFromBytes((credential.getProvider() + ":" + account).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        return new FirebaseUser(uid, false, credential.getProvider(), name, email);
    }

    @Override
    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    public String getProviderId() {
        return FIREBASE_PROVIDER;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    /** The Firebase entry, then the provider the user signed in with (none for an anonymous user). */
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> data = new ArrayList<>();
        data.add(this);
        if (signInProvider != null) data.add(new FirebaseUser(uid, false, null, displayName, email) {
            @Override
            public String getProviderId() {
                return signInProvider;
            }
        });
        return data;
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid=" + uid + ", anonymous=" + anonymous + ", provider=" + signInProvider + "}";
    }
}
