// Stand-in for com.google.firebase.firestore.AggregateQuerySnapshot (Cloud Firestore is not served
// by Maven Central): the result of a count.
package com.google.firebase.firestore;

public class AggregateQuerySnapshot {

    private final long count;

    AggregateQuerySnapshot(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
