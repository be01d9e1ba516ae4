/*
 * Reads hero entries from the Firestore hero collection and turns each document into a
 * NetworkHeroDto. The one-shot fetches run a query, await it and convert every document, while the
 * live stream attaches a snapshot listener instead. All queries derive from one lazily created
 * collection reference.
 */
package org.dalnovan.meditationmusic.core.hero.data.datasource

import arrow.core.Either
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.mm.common.Loggable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import org.dalnovan.meditationmusic.common.extensions.handleFireStoreResult
import org.dalnovan.meditationmusic.core.hero.data.dto.NetworkHeroDto
import org.dalnovan.meditationmusic.model.QueryExtractors

class HeroRemoteDataSourceImpl(private val fireStore: FirebaseFirestore) : HeroRemoteDataSource,
    Loggable {
    companion object {
        private const val COLLECTION_HERO = "hero"
        private const val KEY_STATUS = "status"
        private const val KEY_HERO_CALL_TO_ACTION = "heroCallToAction"
        private const val KEY_HERO_SCHEDULED_DATE = "heroScheduledDate"
        private const val PUBLISHED = "published"
        private const val DEFAULT = "default"
    }

    private val collection by lazy { fireStore.collection(COLLECTION_HERO) }
    private val defaultQuery: Query get() = collection.whereEqualTo(KEY_HERO_CALL_TO_ACTION, DEFAULT)

    /**
     * Both equality filters must hold, so a document with the right date but any other status is
     * left out.
     */
    private fun getHeroPublishedQueryByDate(date: String): Query {
        return collection
            .whereEqualTo(KEY_HERO_SCHEDULED_DATE, date)
            .whereEqualTo(KEY_STATUS, PUBLISHED)
    }

    /**
     * Change type and document id come from the snapshot itself, not its fields; each data field
     * is read by name with a second value supplied for that field.
     */
    private fun QueryDocumentSnapshot.toDto(changeType: DocumentChange.Type): NetworkHeroDto {
        return with(QueryExtractors) {
            NetworkHeroDto(
                changeType = changeType,
                documentId = id,
                trackId = long("heroTrackID", 0L),
                seriesId = long("heroSeriesID", 0L),
                status = string(KEY_STATUS, DEFAULT),
                callToAction = string(KEY_HERO_CALL_TO_ACTION, DEFAULT),
                scheduledDate = string(KEY_HERO_SCHEDULED_DATE, ""),
                title = string("heroTitle", DEFAULT),
                subTitle = string("heroSubTitle", "Loading..."),
                seriesImage = string("heroSeriesImage", DEFAULT),
                trackImage = string(
                    "heroTrackImage", "https://cdn.example/default.jpg"
                ),
                updatedAt = date("updated_at", System.currentTimeMillis())
            )
        }
    }

    internal fun DocumentChange.getToDto(): NetworkHeroDto {
        return document.toDto(type)
    }

    /**
     * A plain get carries no change type, so every document is tagged ADDED to match listener
     * results; errors thrown while fetching or awaiting come back as Left.
     */
    override suspend fun getByDate(date: String): Either<Throwable, List<NetworkHeroDto>> =
        Either.catch {
            getHeroPublishedQueryByDate(date)
                .get()
                .await()
                .map { it.toDto(DocumentChange.Type.ADDED) }
        }

    /**
     * Unlike getByDate, this filters only on the call-to-action field, not on date or status.
     */
    override suspend fun getDefault(): Either<Throwable, List<NetworkHeroDto>> =
        Either.catch {
            defaultQuery
                .get()
                .await()
                .map { it.toDto(DocumentChange.Type.ADDED) }
        }

    override fun observeByDate(date: String): Flow<Either<Throwable, List<NetworkHeroDto>>> =
        callbackFlow {
            val registration = getHeroPublishedQueryByDate(date).addSnapshotListener { value, error ->
                handleFireStoreResult(value, error) { it.getToDto() }
            }

            // callbackFlow needs this suspension: it keeps the flow open while listening and
            // removes the listener once the collector cancels or the channel closes.
            awaitClose {
                log("observe: closed")
                registration.remove()
            }
        }


}
