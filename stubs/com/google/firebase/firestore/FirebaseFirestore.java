// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore is not served by
// Maven Central). Keeps documents in an in-memory MemoryStore, optionally loaded from the JSON file
// that the system property "mm.firestore.data" names. Tasks come back already completed, and
// snapshot listeners are called on the thread that made the change.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class FirebaseFirestore {

    static final String DATA_PROPERTY = "mm.firestore.data";

    private static FirebaseFirestore instance;

    final MemoryStore store;

    private FirebaseFirestore(MemoryStore store) {
        this.store = store;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore(MemoryStore.load(System.getProperty(DATA_PROPERTY)));
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, MemoryStore.checkPath(collectionPath, true));
    }

    public Task<Void> runBatch(WriteBatch.Function batchFunction) {
        WriteBatch batch = new WriteBatch(this);
        batchFunction.apply(batch);
        return batch.commit();
    }
}
