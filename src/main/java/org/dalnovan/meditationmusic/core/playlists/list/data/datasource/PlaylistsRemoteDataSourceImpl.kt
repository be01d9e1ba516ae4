/*
 * Reads and writes playlist documents in the Firestore "playlists" collection and maps them to
 * NetworkPlaylistDto. Each suspend operation awaits its Firestore task inside try/catch and
 * returns Either: non-fatal throwables become Left, and fatal ones are rethrown. Read paths go
 * through toDto, which fills absent fields with fallbacks, while createPlaylist builds its DTO
 * from the values it just wrote instead of reading the document back. observe turns a snapshot
 * listener into a Flow that stays open until the collector stops, then removes the listener.
 */
package org.dalnovan.meditationmusic.core.playlists.list.data.datasource

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.tasks.await
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.common.extensions.getTimestampOrNull
import org.dalnovan.meditationmusic.common.extensions.handleFireStoreResult
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.NetworkPlaylistDto
import org.dalnovan.meditationmusic.model.QueryExtractors

class PlaylistsRemoteDataSourceImpl(
    fireStore: FirebaseFirestore
) : PlaylistsRemoteDataSource, Loggable {

    /**
     * Lazy, so the collection reference is first obtained on first use rather than at
     * construction.
     */
    private val collection: CollectionReference by lazy {
        fireStore.collection("playlists")
    }

    /**
     * Carries the change's kind (ADDED, MODIFIED, REMOVED) into the DTO, so consumers can tell how
     * the document changed.
     */
    private fun DocumentChange.getToDto() = toDto(document, type)

    private fun toDto(
        document: DocumentSnapshot,
        documentChangeType: DocumentChange.Type
    ): NetworkPlaylistDto {
        val id = document.id
        // When getTimestampOrNull gives null, the current time is used, so a document without
        // createdAt gets a different value on each read.
        val createdAt: Timestamp = document.getTimestampOrNull("createdAt") ?: Timestamp.now()
        val updatedAt: Timestamp = document.getTimestampOrNull("updatedAt") ?: Timestamp.now()
        val createdBy = QueryExtractors.run { document.string("createdBy") }
        val name = QueryExtractors.run { document.string("name") }
        val userId = QueryExtractors.run { document.string("userId") }
        val isPrivate = QueryExtractors.run { document.boolean("isPrivate", true) }
        val isRecordActive = QueryExtractors.run { document.boolean("isRecordActive", true) }
        val images = QueryExtractors.run { document.array(
            "images",
            arrayOf<String>()
        ) }
        val imagesList = images.toList()

        return NetworkPlaylistDto(
            id = id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            createdBy = createdBy,
            name = name,
            ownerUserId = userId,
            isPrivate = isPrivate,
            isRecordActive = isRecordActive,
            images = imagesList,
            changeType = documentChangeType
        )
    }

    override suspend fun createPlaylist(
        playlistName: String,
        userId: String,
        creator: String,
        isPrivate: Boolean
    ): Either<Throwable, NetworkPlaylistDto> {
        // One timestamp feeds createdAt, updatedAt and the returned DTO, so all of them match
        // exactly.
        val now = Timestamp.now()
        return try {
            val documentRef = collection.add(
                mapOf(
                    "createdAt" to now,
                    "updatedAt" to now,
                    "createdBy" to creator,
                    "name" to playlistName,
                    "userId" to userId,
                    "isPrivate" to isPrivate,
                    "isRecordActive" to true
                )
            ).await()

            // Built from the written values rather than re-read. images is empty because none were
            // written, and the type is ADDED because the document is new.
            val dto = NetworkPlaylistDto(
                id = documentRef.id,
                createdAt = now,
                updatedAt = now,
                createdBy = creator,
                name = playlistName,
                ownerUserId = userId,
                isPrivate = isPrivate,
                isRecordActive = true,
                images = listOf(),
                changeType = DocumentChange.Type.ADDED
            )
            dto.right()
        } catch (expected: Throwable) {
            // nonFatalOrThrow rethrows fatal errors such as coroutine cancellation, so only
            // recoverable failures become Left.
            expected.nonFatalOrThrow().left()
        }
    }

    override suspend fun fetchByUserIdAndName(
        userId: String,
        playlistName: String
    ): Either<Throwable, NetworkPlaylistDto?> {
        return try {
            // Uses the changes of a one-shot query and keeps only the first. No match gives
            // Right(null), and with several matches the query order decides which one is returned.
            collection
                .whereEqualTo("userId", userId)
                .whereEqualTo("name", playlistName)
                .get().await().documentChanges.firstOrNull()?.getToDto().right()
        } catch (expected: Throwable) {
            expected.nonFatalOrThrow().left()
        }
    }

    override fun observe(userId: String): Flow<Either<Throwable, List<NetworkPlaylistDto>>> =
        callbackFlow {
            // Each snapshot or error from the listener goes to handleFireStoreResult, along with a
            // mapper that turns every document change into a DTO.
            val listener = collection
                .whereEqualTo("userId", userId)
                .addSnapshotListener { snapshot, e ->
                    handleFireStoreResult(snapshot, e) { it.getToDto() }
                }
            // Suspends until the collector cancels. Removing the listener then stops further
            // Firestore callbacks for this query.
            awaitClose { listener.remove() }
        }

    override suspend fun setIsActive(
        id: String,
        isActive: Boolean
    ): Either<Throwable, Void?> {
        return try {
            // A Firestore update on a document that doesn't exist fails, so an unknown id ends up
            // as Left. Success yields Right(null) because the task result is Void.
            collection
                .document(id)
                .update("isRecordActive", isActive)
                .await()
                .right()
        } catch (expected: Throwable) {
            expected.nonFatalOrThrow().left()
        }
    }

    /**
     * Writes the caller's timestamp as given, with no check against the stored createdAt.
     */
    override suspend fun setUpdatedAt(id: String, timeStamp: Timestamp): Either<Throwable, Void?> {
        return try {
            collection
                .document(id)
                .update("updatedAt", timeStamp)
                .await()
                .right()
        } catch (expected: Throwable) {
            expected.nonFatalOrThrow().left()
        }
    }

    override suspend fun updateNameAndIsPrivate(
        id: String,
        name: String,
        isPrivate: Boolean
    ): Either<Throwable, Void?> {
        return try {
            // A single update writes all three fields together, with updatedAt taken from the
            // device clock at call time.
            collection
                .document(id)
                .update(
                    mapOf(
                        "name" to name,
                        "isPrivate" to isPrivate,
                        "updatedAt" to Timestamp.now()
                    )
                )
                .await()
                .right()
        } catch (expected: Throwable) {
            expected.nonFatalOrThrow().left()
        }
    }
}
