/*
 * Builds Firestore references to per-user data stored in the users_data collection under the
 * user's uid, reads sign-in provider details from Firebase Auth objects, and offers lenient field
 * readers for snapshots. handleFireStoreResult can be called from a snapshot listener inside a
 * ProducerScope, where it forwards either the listener error or the transformed changes to the
 * channel as an Either.
 */
package org.dalnovan.meditationmusic.common.extensions

import arrow.core.Either
import arrow.core.left
import com.google.firebase.Timestamp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.ProducerScope

const val FAVORITE_TRACKS = "favoriteTracks"
const val LISTENING_HISTORY = "listeningHistory"
const val PROVIDER_EMAIL = "email"
const val PROVIDER_GOOGLE = "google.com"
const val PROVIDER_APPLE = "apple.com"
const val USERS_DATA = "users_data"

/**
 * Gives the document whose id is the uid; favoriteTracks and historyDocument both nest their
 * subcollection under it.
 */
fun FirebaseFirestore.collectionDocument(collection: String, firebaseUid: String) = this.collection(collection).document(firebaseUid)

fun FirebaseFirestore.favoriteTracks(firebaseUid: String) = collectionDocument(USERS_DATA, firebaseUid).collection(FAVORITE_TRACKS)

fun FirebaseFirestore.historyDocument(firebaseUid: String) = collectionDocument(USERS_DATA, firebaseUid).collection(LISTENING_HISTORY)

/**
 * A null user or null providerData yields false, as does a user with no provider whose id is
 * google.com.
 */
fun FirebaseUser?.isGoogleSignIn(): Boolean = this?.providerData?.firstOrNull { it.providerId == PROVIDER_GOOGLE } != null

fun FirebaseUser?.isAppleSignIn(): Boolean = this?.providerData?.firstOrNull { it.providerId == PROVIDER_APPLE } != null

const val GOOGLE = "Google"
const val APPLE = "Apple"
const val EMAIL = "Email"

// Maps a Firebase provider id to its display name, or "" when unknown
fun String?.firebaseAuthProvider() = when (this) {
    PROVIDER_GOOGLE -> GOOGLE
    PROVIDER_APPLE -> APPLE
    PROVIDER_EMAIL -> EMAIL
    else -> ""
}

/**
 * A null credential passes a null provider through, which maps to the empty string.
 */
fun AuthResult.authProvider() = credential?.provider.firebaseAuthProvider()

fun DocumentSnapshot.getTimestampOrNull(key: String) : Timestamp? {
    return try {
        // getTimestamp throws when the field holds another type; that case and any other exception
        // become null.
        this.getTimestamp(key)
    } catch(e: Exception) {
        null
    }
}

/**
 * Both a missing field and an empty string give null.
 */
fun DocumentSnapshot.getNotEmptyStringOrNull(key: String): String? =
    getString(key)?.ifEmpty { null }

fun <T> ProducerScope<Either<Throwable, List<T>>>.handleFireStoreResult(
    snapshot: QuerySnapshot?,
    error: FirebaseFirestoreException?,
    transform: (DocumentChange) -> T?
) {
    // An error is sent on its own and the snapshot is not read.
    if (error != null) {
        trySend(error.left())
        return
    }
    // Exceptions thrown by transform become a Left, and a null snapshot gives an empty list. Only
    // documentChanges are mapped, so the first snapshot sends every document as an added change
    // and later ones send only what changed; null results from transform are dropped.
    val result = Either.catch {
        snapshot?.documentChanges?.mapNotNull(transform) ?: emptyList()
    }
    trySend(result)
}
