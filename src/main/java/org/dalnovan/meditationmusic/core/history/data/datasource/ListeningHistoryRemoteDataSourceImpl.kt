/*
 * Firestore-backed history for the current user. It offers one-off fetches of active records,
 * newest first, a live listener exposed as a flow, and whole-document writes keyed by track id.
 * Both reads turn each Firestore document change into a network DTO through one shared mapper that
 * fills gaps with defaults. The uid is read each time the collection is resolved.
 */
package org.dalnovan.meditationmusic.core.history.data.datasource

import arrow.core.Either

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.mm.common.Loggable

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.extensions.handleFireStoreResult
import org.dalnovan.meditationmusic.common.extensions.historyDocument
import org.dalnovan.meditationmusic.core.history.data.dto.NetworkListeningHistoryItemDto
import org.dalnovan.meditationmusic.model.QueryExtractors

class ListeningHistoryRemoteDataSourceImpl @Inject constructor(
    private val userData: UserData,
    private val fireStore: FirebaseFirestore,
) : ListeningHistoryRemoteDataSource, Loggable {
    /**
     * Resolved on every call instead of being stored, so a change of firebaseUid in the user data
     * applies to later calls.
     */
    private fun getCollection() = fireStore.historyDocument(userData.firebaseUid)

    private fun getToDto(change: DocumentChange) = with(change) { with(QueryExtractors) {
        val type: DocumentChange.Type = type

        // Missing fields fall back to defaults: track 0, inactive and an extent of 0 seconds.
        // Missing device fields become empty strings.
        val trackId: Long = document.long("trackID", 0L)
        val isActive: Boolean = document.boolean("isRecordActive", false)
        val deviceId: String? = document.string("deviceID")
        val deviceName: String? = document.string("deviceName")
        val deviceType: String? = document.string("deviceType")
        val seconds: Long = document.long("extent", 0L)
        // A record with no timestamp is given the time of mapping instead.
        val lastPlayedTimestamp: Timestamp? = document.getTimestamp("lastPlayedTimestamp")
        NetworkListeningHistoryItemDto(
            changeType = type,
            id = trackId,
            isRecordActive = isActive,
            deviceId = deviceId ?: "",
            deviceName = deviceName ?: "",
            deviceType = deviceType ?: "",
            extent = seconds,
            lastPlayedTimestamp = lastPlayedTimestamp ?: Timestamp.now(),
        )
    } }

    /**
     * Firestore rejects a limit of zero or less; that error, like a failed await, comes back as
     * Left.
     */
    override suspend fun fetch(limit: Int): Either<Throwable, List<NetworkListeningHistoryItemDto>> = Either.catch {
        val result = getCollection().whereEqualTo("isRecordActive", true)
            .orderBy("lastPlayedTimestamp", Query.Direction.DESCENDING)
            .limit(limit.toLong())
            .get().await()

        // On a one-off query every returned document appears as an added change, so mapping the
        // changes yields one DTO per document.
        result.documentChanges.map { change ->
            getToDto(change = change)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun observe(): Flow<Either<Throwable, List<NetworkListeningHistoryItemDto>>> = callbackFlow {
        val listener: ListenerRegistration =
            getCollection().addSnapshotListener { value, error ->
                handleFireStoreResult(value, error) { change ->
                    getToDto(change = change)
                }
            }
        // callbackFlow needs the block to suspend here; when the collector cancels, the listener
        // is removed so Firestore stops calling back.
        awaitClose { listener.remove() }
    }

    /**
     * Set without merge options replaces the whole document, so fields missing from data are
     * dropped.
     */
    override suspend fun set(trackId: Long, data: Map<String, Any?>): Either<Throwable, Void?> = Either.catch {
        getCollection().document(trackId.toString()).set(data).await()
    }
}
