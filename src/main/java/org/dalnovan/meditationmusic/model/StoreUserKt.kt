/*
 * Builds a StoreUser from the signed-in FirebaseUser and merges in values from an existing
 * Firestore document when one is passed. Non-empty stored strings and the stored creation
 * timestamp take precedence over the live account fields, so signing in again keeps the earlier
 * permanentUID and createdAt. JvmName fixes the Java class name for these top-level functions.
 */
@file:JvmName("StoreUserKt")

package org.dalnovan.meditationmusic.model

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import org.dalnovan.meditationmusic.common.extensions.getNotEmptyStringOrNull
import org.dalnovan.meditationmusic.common.extensions.getTimestampOrNull

/**
 * Berikan [existentDocumentSnapshot] sebagai parameter bila ada;
 * [StoreUser.displayName], [StoreUser.permanentUID],
 * [StoreUser.createdAt], dan [StoreUser.emailAddress] diambil
 * dari dokumen tersebut bila tersedia. [StoreUser.lastSignIn]
 * selalu diisi dengan waktu sekarang.
 */
fun FirebaseUser.toStoreUser(
    signInProvider: String,
    existentDocumentSnapshot: DocumentSnapshot?,
): StoreUser {
    // Anonymous users always get the fixed guest name, whatever is stored or set on the account.
    // For other users, a null account name becomes an empty string.
    val displayNameStr = if (isAnonymous) {
        "Guest User"
    } else {
        (existentDocumentSnapshot?.getNotEmptyStringOrNull("displayName")
            ?: this.displayName)
            .orEmpty()
    }

    // With no document, permanentUID equals uid, and createdAt and lastSignIn come from two
    // separate Timestamp.now() calls, so they can differ slightly.
    return StoreUser(
        uid = uid,
        permanentUID = existentDocumentSnapshot?.getNotEmptyStringOrNull("permanentUID")
            ?: uid,
        isAnonymous = isAnonymous,
        createdAt = existentDocumentSnapshot
            ?.getTimestampOrNull("createdAt")
            ?: Timestamp.now(),
        lastSignIn = Timestamp.now(),
        signInProvider = signInProvider,
        displayName = displayNameStr,
        emailAddress = existentDocumentSnapshot
            ?.getNotEmptyStringOrNull("emailAddress")
            ?: this.email.orEmpty()
    )
}
