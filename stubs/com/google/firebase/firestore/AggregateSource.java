// Stand-in for com.google.firebase.firestore.AggregateSource (Cloud Firestore is not served by
// Maven Central).
package com.google.firebase.firestore;

public enum AggregateSource { SERVER }
