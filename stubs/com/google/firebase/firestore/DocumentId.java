// Stand-in for com.google.firebase.firestore.DocumentId (Cloud Firestore is not served by Maven
// Central): marks the field that toObject fills with the document's id and set leaves out.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface DocumentId {
}
