// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database is not
// served by Maven Central, and its server is out of reach). The app only switches on its offline
// persistence, which this stand-in records.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private boolean persistenceEnabled;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        persistenceEnabled = isEnabled;
    }
}
