// Stand-in for com.google.firebase.firestore.AggregateQuery (Cloud Firestore is not served by Maven
// Central): counts the documents that a query of the in-memory store matches.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AggregateQuery {

    private final Query query;

    AggregateQuery(Query query) {
        this.query = query;
    }

    /** The in-memory store is both server and cache, so every source counts the same documents. */
    public Task<AggregateQuerySnapshot> get(AggregateSource source) {
        return Tasks.forResult(new AggregateQuerySnapshot(query.run().size()));
    }
}
