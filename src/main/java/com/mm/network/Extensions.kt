package com.mm.network

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.mm.common.ChangeType
import com.mm.common.FirestoreResource
import kotlinx.coroutines.tasks.await

/**
 * ChangeType extension to converts [DocumentChange.Type] to [ChangeType]
 */
val DocumentChange.Type.toObjectChangeType: ChangeType
    get() =
        when (this) {
            // The `when` covers every change type with no else branch, so any new change type must
            // get a mapping here before this compiles.
            DocumentChange.Type.ADDED -> ChangeType.Added
            DocumentChange.Type.MODIFIED -> ChangeType.Modified
            DocumentChange.Type.REMOVED -> ChangeType.Removed
        }

/**
 * FirestoreResource extension to converts [Result] to [FirestoreResource]
 */
fun <T, R> Result<QuerySnapshot>.toFirestoreResource(
    clazz: Class<T>,
    transform: (T?) -> R
): FirestoreResource<R> =
    if (isSuccess) {
        // Only the first document is kept. An empty or missing snapshot passes null to transform
        // and still yields Success.
        val data = transform(getOrNull()?.toObjects(clazz).orEmpty().firstOrNull())

        FirestoreResource.Success(data)
    } else {
        // An exception without a message gives an Error with an empty string.
        FirestoreResource.Error(exceptionOrNull()?.message.orEmpty())
    }

// fetches the query and converts the snapshot to list items.
suspend fun <T, R> Query.toFirestoreResource(
    clazz: Class<T>,
    transform: (T) -> R
): FirestoreResource<List<R>> =
    runCatching {
        // A failed fetch throws from await and becomes Error through runCatching.
        get().await()
    }.toListFirestoreResource(clazz, transform)

// converts query snapshot to list items.
fun <T, R> Result<QuerySnapshot>.toListFirestoreResource(
    clazz: Class<T>,
    transform: (T) -> R
): FirestoreResource<List<R>> =
    if (isSuccess) {
        // An empty snapshot yields Success with an empty list, not Error.
        FirestoreResource.Success(getOrNull()?.toObjects(clazz).orEmpty().map(transform))
    } else {
        FirestoreResource.Error(exceptionOrNull()?.message.orEmpty())
    }

/**
 * Extension function to convert a snapshot to an object safely.
 * This function attempts to convert the snapshot to an object of the given [valueType],
 * and returns null if an exception is thrown during the conversion.
 *
 * @param T The type of object to return.
 * @param valueType The class of the object to return.
 * @return The object of type [T] or null if an exception is thrown.
 */
fun <T> QueryDocumentSnapshot.toObjectSafe(valueType: Class<T>): T? {
    // Any conversion exception becomes null, which hides why it failed.
    return runCatching { toObject(valueType) }.getOrNull()
}
