/*
 * Reads track documents from the Firestore "tracks" collection and turns each one into a
 * NetworkTrackDto through toDto, which supplies a default for every field it reads. One-shot
 * fetches return Either, with non-fatal errors on the Left. The published-track count returns a
 * Result instead. observeBySeriesId streams live changes from a snapshot listener wrapped in a
 * callbackFlow. Because trackID can be stored as either a long or a double, the id lookups query
 * with both number types.
 */
package org.dalnovan.meditationmusic.core.track.data.datasource

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.google.firebase.firestore.AggregateSource
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.mm.common.Loggable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import org.dalnovan.meditationmusic.common.extensions.handleFireStoreResult
import org.dalnovan.meditationmusic.core.track.data.dto.NetworkTrackDto
import org.dalnovan.meditationmusic.model.QueryExtractors

class TrackRemoteDataSourceImpl(
    fireStore: FirebaseFirestore
) : TrackRemoteDataSource, Loggable {

    /**
     * Every query in the class is built on this single collection reference.
     */
    private val collection = fireStore.collection(COLLECTION_TRACKS)

    /**
     * Uses documentChanges rather than documents so each change type is carried into the DTO; the
     * first snapshot of a plain get lists every match as an added change.
     */
    private fun QuerySnapshot.getToDtoList(): List<NetworkTrackDto> = this
        .documentChanges
        .map { snapshot -> toDto(snapshot.document, snapshot.type) }

    private suspend fun internalFetchByDoubleId(id: Double): Either<Throwable, NetworkTrackDto?> = try {
        collection.whereEqualTo(FIELD_TRACK_ID, id)
            .get()
            .await()
            .getToDtoList()
            .firstOrNull()
            .right()
    } catch (e: Throwable) {
        // nonFatalOrThrow rethrows fatal throwables, including coroutine cancellation, so only
        // ordinary failures become a Left.
        e.nonFatalOrThrow().left()
    }

    private suspend fun internalFetchByLongId(id: Long): Either<Throwable, NetworkTrackDto?> = try {
        collection.whereEqualTo(FIELD_TRACK_ID, id)
            .get()
            .await()
            .getToDtoList()
            .firstOrNull()
            .right()
    } catch (e: Throwable) {
        e.nonFatalOrThrow().left()
    }

    override suspend fun fetchById(id: Long): Either<Throwable, NetworkTrackDto?> {
        // Firestore equality matching is type-sensitive. A track stored with trackID 42.0 is
        // missed by the Long query for 42, which yields Right(null), and is then found by the
        // Double retry. A Left from the first query is returned without a retry.
        var result = internalFetchByLongId(id)
        if (result is Either.Right && result.value == null) {
            // Nothing found with a Long 'trackID', retry matching it as a Double
            result = internalFetchByDoubleId(id.toDouble())
        }
        return result
    }

    /**
     * The first query matches the ids as doubles and the retry matches the still-missing ones as
     * longs, so tracks stored under either number type are found.
     */
    override suspend fun fetchByIds(ids: LongArray): Either<Throwable, List<NetworkTrackDto>> {
        val result = mutableListOf<NetworkTrackDto>()

        return try {
            val internalResult = collection
                .whereIn(FIELD_TRACK_ID, ids.map { it.toDouble() })
                .get()
                .await()
                .getToDtoList()
                .also {
                    result.addAll(it)
                }

            // For example, ids [1, 2, 3] with a first result of 2 DTOs gives missedIds {3}, which
            // is queried again as 3L. Duplicate ids can make the sizes differ while the set
            // difference is still empty, and then no second query runs.
            if (internalResult.size != ids.size) {
                // Retry the ids that were not returned by the first query
                val fetchedIds = internalResult.map { it.id }.toSet()
                val missedIds = ids.toSet() - fetchedIds
                if (missedIds.isNotEmpty()) {
                    warning("fetchByIds: detected missing ${missedIds.size} " +
                            "tracks after the fetch")
                    val missedResult = collection
                        .whereIn(FIELD_TRACK_ID, missedIds.toList())
                        .get()
                        .await()
                        .getToDtoList()
                    if (missedResult.isNotEmpty()) {
                        warning("fetchByIds: GOT missing tracks ${missedResult.size} " +
                                "out of ${missedIds.size}")
                        result.addAll(missedResult)
                    } else {
                        warning("fetchByIds: couldn't fetch tracks for $missedIds")
                    }
                }
            }
            // Tracks that are still missing are only logged. The Right may therefore hold fewer
            // DTOs than ids were asked for.
            result.right()
        } catch (e: Throwable) {
            e.nonFatalOrThrow().left()
        }
    }

    override suspend fun fetchBySeriesId(id: Long): Either<Throwable, List<NetworkTrackDto>> = try {
        collection.whereEqualTo(FIELD_SERIES_ID, id)
            .get()
            .await()
            .getToDtoList()
            .right()
    } catch (e: Throwable) {
        e.nonFatalOrThrow().left()
    }

    /**
     * Counts only documents whose status is "published", using a server-side aggregate with no
     * cache. Every Throwable, not only non-fatal ones, becomes a failure here.
     */
    override suspend fun fetchServerTracksSize(): Result<Long> = try {
        collection.whereEqualTo("status", "published")
            .count()
            .get(AggregateSource.SERVER)
            .await()
            .count
            .run(Result.Companion::success)
    } catch (error: Throwable) {
        Result.failure(error)
    }

    override suspend fun observeBySeriesId(id: Long): Flow<Either<Throwable, List<NetworkTrackDto>>> = callbackFlow {
        val registration = collection
            .whereEqualTo(FIELD_SERIES_ID, id)
            .addSnapshotListener { snapshot, exception ->
                handleFireStoreResult(snapshot = snapshot, error = exception) {
                    toDto(it.document, it.type)
                }
            }
        // Removing the registration when the collector cancels or the channel closes stops the
        // Firestore listener.
        awaitClose {
            registration.remove()
        }
    }

    private fun toDto(
        snapshot: DocumentSnapshot,
        changeType: DocumentChange.Type
    ): NetworkTrackDto = with(QueryExtractors) {

        // Missing fields fall back to placeholders, such as trackID and seriesID 1, status
        // "draft", and updated_at set to the current time in milliseconds.
        NetworkTrackDto(
            changeType,
            snapshot.id,
            snapshot.long(FIELD_TRACK_ID, 1),
            snapshot.long(FIELD_SERIES_ID, 1),
            snapshot.int("trackSection", 0),
            snapshot.string("trackName", "Loading…"),
            snapshot.string("seriesName", "Loading…"),
            snapshot.string("photo"),
            snapshot.string("trackURL"),
            snapshot.string("trackDesc"),
            snapshot.string("versionString", "-"),
            snapshot.string("trackCat", "Default"),
            snapshot.string("trackSubCatName", "Default"),
            snapshot.string("trackCategoryColor", "#0433ff"),
            snapshot.string("status", "draft"),
            snapshot.boolean("isPremium", false),
            snapshot.date("updated_at", System.currentTimeMillis()),
            snapshot.string("videoPortraitURL", ""),
            snapshot.string("videoFirstFramePortraitURL", ""),
            snapshot.string("videoSquareURL", ""),
            snapshot.string("videoFirstFrameSquareURL", ""),
            snapshot.boolean("isAppExclusive", false),
        )
    }

    companion object {
        private const val COLLECTION_TRACKS = "tracks"
        private const val FIELD_TRACK_ID = "trackID"
        private const val FIELD_SERIES_ID = "seriesID"
    }

}
