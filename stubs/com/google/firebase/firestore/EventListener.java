// Stand-in for com.google.firebase.firestore.EventListener (Cloud Firestore is not served by Maven
// Central): receives snapshots of the in-memory store.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
