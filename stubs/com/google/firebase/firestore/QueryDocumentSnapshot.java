// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (Cloud Firestore is not served
// by Maven Central): a document that a query of the in-memory store returned, so it always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
