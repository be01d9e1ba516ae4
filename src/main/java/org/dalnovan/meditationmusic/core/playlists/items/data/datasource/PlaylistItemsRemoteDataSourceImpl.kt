/*
 * Reads and writes playlist items in Firestore, stored as documents under an "items" subcollection
 * of each playlist document in the "playlists" collection. Every call builds its path through the
 * playlistItems helper on that shared collection reference and awaits the Firestore task.
 * Mutations and the contains check return Either, with non-fatal errors on the left and fatal ones
 * rethrown, while fetchTrackIds turns any failure into an empty list. Live changes stream through
 * a callbackFlow whose snapshot listener is removed when collection stops.
 */
package org.dalnovan.meditationmusic.core.playlists.items.data.datasource

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.mm.common.ChangeType
import com.mm.common.Loggable
import com.mm.network.toObjectChangeType
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import org.dalnovan.meditationmusic.common.extensions.getTimestampOrNull
import org.dalnovan.meditationmusic.common.extensions.handleFireStoreResult
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.NetworkPlaylistItemDto
import org.dalnovan.meditationmusic.model.QueryExtractors

class PlaylistItemsRemoteDataSourceImpl(private val fireStore: FirebaseFirestore) :
    PlaylistItemsRemoteDataSource, Loggable {
    private val collectionPlaylists = fireStore.collection("playlists")

    /**
     * Maps one snapshot change to a DTO; a missing createdAt becomes the current time, and the
     * other fields fall back to trackId 0, order 0 and isRecordActive true.
     */
    private fun DocumentChange.getToDto() = NetworkPlaylistItemDto(
        id = document.id,
        trackId = QueryExtractors.run { document.long("trackId", 0L) },
        userId = QueryExtractors.run { document.string("userId") },
        createdAt = document.getTimestampOrNull("createdAt") ?: Timestamp.now(),
        isRecordActive = QueryExtractors.run { document.boolean("isRecordActive", true) },
        order = QueryExtractors.run { document.float("order", 0f) },
        changeType = type.toObjectChangeType
    )

    private fun CollectionReference.playlistItems(playlistId: String) =
        document(playlistId).collection("items")

    override suspend fun add(
        userId: String,
        playlistId: String,
        trackId: Long
    ): Either<Throwable, NetworkPlaylistItemDto> {
        // Taken once so the stored document and the returned DTO carry the same timestamp.
        val createdAt = Timestamp.now()

        // New item goes after the current highest order; a failed lookup counts as order 0
        val nextOrder = run {
            // Example: if the highest stored order is 150, nextOrder is 200, and an empty playlist
            // gives 50; the value is parsed from its string form, so a non-numeric order also
            // counts as 0.
            runCatching {
                collectionPlaylists
                    .playlistItems(playlistId)
                    .orderBy("order", Query.Direction.DESCENDING)
                    .limit(1)
                    .get()
                    .await()
            }.getOrNull()
                ?.documents
                ?.firstOrNull()
                ?.data?.get("order")
                ?.toString()?.toFloatOrNull() ?: 0f
        } + 50f

        log("add: order $nextOrder")

        return runCatching {
            val documentReference = collectionPlaylists
                .playlistItems(playlistId)
                .add(
                    mapOf(
                        "trackId" to trackId,
                        "userId" to userId,
                        "createdAt" to createdAt,
                        "order" to nextOrder,
                        "isRecordActive" to true
                    )
                )
                .await()

            // Built from the values just written rather than read back, and marked as Added.
            NetworkPlaylistItemDto(
                id = documentReference.id,
                trackId = trackId,
                userId = userId,
                createdAt = createdAt,
                order = nextOrder,
                isRecordActive = true,
                changeType = ChangeType.Added
            )
        }.fold(
            onSuccess = { it.right() },
            onFailure = { it.nonFatalOrThrow().left() }
        )
    }

    override suspend fun contains(
        playlistId: String,
        trackId: Long
    ): Either<Throwable, Boolean> =
        runCatching {
            // True when at least one item has this trackId, whatever its isRecordActive flag.
            collectionPlaylists.playlistItems(playlistId)
                .whereEqualTo("trackId", trackId)
                .get().await()
                ?.documents?.isNotEmpty() ?: false
        }.fold(
            onSuccess = { it.right() },
            onFailure = { it.nonFatalOrThrow().left() }
        )

    override suspend fun fetchTrackIds(playlistId: String, limit: Int): List<Long> =
        runCatching {
            // Sorts ascending by order and keeps up to limit items; entries whose trackId is not
            // stored as a Long are dropped, and an error and an empty playlist both yield an empty
            // list.
            collectionPlaylists.document(playlistId)
                .collection("items")
                .orderBy("order")
                .limit(limit.toLong())
                .get()
                .await()
        }.getOrNull()?.documents?.mapNotNull { document ->
            document.data?.get("trackId") as? Long
        } ?: emptyList()


    override fun observeAllByPlaylistId(playlistId: String): Flow<Either<Throwable, List<NetworkPlaylistItemDto>>> =
        callbackFlow {
            // Each snapshot or error goes to handleFireStoreResult, with getToDto as the mapper
            // for each change.
            val listener = collectionPlaylists.playlistItems(playlistId)
                .addSnapshotListener { snapshot, exception ->
                    handleFireStoreResult(snapshot, exception) { it.getToDto() }
                }

            // Keeps the flow open until the collector cancels, then detaches the Firestore
            // listener; without it the callbackFlow would complete at once.
            awaitClose {
                listener.remove()
            }
        }

    override suspend fun setIsActive(
        playlistId: String,
        itemId: String,
        isActive: Boolean
    ): Either<Throwable, Void?> {
        return runCatching {
            // Soft-toggles the item instead of deleting it; Firestore's update fails if the item
            // document does not exist.
            collectionPlaylists.playlistItems(playlistId)
                .document(itemId)
                .update("isRecordActive", isActive).await()
        }.fold(
            onSuccess = { it.right() },
            onFailure = { it.nonFatalOrThrow().left() }
        )
    }

    override suspend fun updateOrder(items: List<DbPlaylistItemDto>): Either<Throwable, Void?> =
        runCatching {
            // The batch commits all order changes together or none; each item's own playlistId
            // picks its path, so one batch can cover several playlists.
            fireStore.runBatch { batch ->
                items.forEach { item ->
                    val network = collectionPlaylists.playlistItems(item.playlistId)
                        .document(item.id)
                    batch.update(network, "order", item.order)
                }
            }.await()
        }.fold(
            onSuccess = { it.right() },
            onFailure = { it.nonFatalOrThrow().left() }
        )
}
