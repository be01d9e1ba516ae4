// Stand-in for com.google.firebase.firestore.ListenerRegistration (Cloud Firestore is not served by
// Maven Central): stops a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
