// Stand-in for com.google.firebase.firestore.PropertyName (Cloud Firestore is not served by Maven
// Central): the stored field name of a class field, used by toObject and set.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName {
    String value();
}
