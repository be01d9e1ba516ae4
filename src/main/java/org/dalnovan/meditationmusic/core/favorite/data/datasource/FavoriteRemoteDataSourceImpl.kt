/*
 * Reads and writes favorite tracks in the Firestore collection for the uid in userData. observe
 * wraps a snapshot listener in a flow and hands each snapshot or error to handleFireStoreResult,
 * with getToDto mapping each document change. The listener is removed when the flow closes. set
 * writes a field map to the document named by the track id.
 */
package org.dalnovan.meditationmusic.core.favorite.data.datasource

import arrow.core.Either
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.mm.common.Loggable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.extensions.favoriteTracks
import org.dalnovan.meditationmusic.common.extensions.getTimestampOrNull
import org.dalnovan.meditationmusic.common.extensions.handleFireStoreResult
import org.dalnovan.meditationmusic.common.extensions.toMillis
import org.dalnovan.meditationmusic.core.favorite.data.dto.NetworkFavoriteDto
import org.dalnovan.meditationmusic.model.QueryExtractors.boolean
import org.dalnovan.meditationmusic.model.QueryExtractors.long
import org.dalnovan.meditationmusic.model.QueryExtractors.string
import java.util.concurrent.TimeUnit

internal class FavoriteRemoteDataSourceImpl(
    private val userData: UserData,
    private val fireStore: FirebaseFirestore
) : FavoriteRemoteDataSource, Loggable {

    /**
     * A getter, so the collection is looked up from the current uid on every access rather than
     * fixed at construction.
     */
    private val collection get() = fireStore.favoriteTracks(userData.firebaseUid)

    private fun DocumentChange.getToDto(): NetworkFavoriteDto {
        val trackId = document.long("trackID", 1L)

        var migrationDate = document.getTimestampOrNull("migrationDate")
        // The window is inclusive at both ends and spans 10,368,000,000 ms; dates after the cutoff
        // or earlier than its start are kept.
        if (migrationDate != null) {
            val sysTime = System.currentTimeMillis()
            val migrationDateMillis = migrationDate.toMillis()
            // Migration dates within 120 days up to the cutoff are dropped
            if (migrationDateMillis in (IGNORE_MD_TIMESTAMP - TimeUnit.DAYS.toMillis(120L))..(IGNORE_MD_TIMESTAMP)) {
                migrationDate = null
                log("Migration Date is ignored for $trackId")
            }
        }
        // Missing fields fall back to defaults: trackID to 1, sequence to 0, isRecordActive to
        // true, and a missing timestamp to the current time.
        return NetworkFavoriteDto(
            changeType = type,
            deviceId = document.string("deviceID"),
            deviceName = document.string("deviceName"),
            isRecordActive = document.boolean("isRecordActive", true),
            sequence = document.long("sequence", 0L),
            timestamp = document.getTimestampOrNull("timestamp") ?: Timestamp.now(),
            deviceType = document.string("deviceType"),
            id = trackId,
            migrationDate = migrationDate
        )
    }

    override suspend fun observe(): Flow<Either<Throwable, List<NetworkFavoriteDto>>> =
        callbackFlow {
            val registration = collection.addSnapshotListener { value, error ->
                handleFireStoreResult(value, error) { it.getToDto() }
            }

            // awaitClose suspends until the flow is cancelled or closed, then removes the listener
            // so Firestore stops sending snapshots.
            awaitClose {
                log("observe: closed")
                registration.remove()
            }
        }

    override suspend fun set(id: Long, data: Map<String, Any>): Either<Throwable, Void?> =
        Either.catch {
            // Without merge options the write replaces the whole document; await suspends until
            // the task ends, and Either.catch turns a thrown failure into Left.
            collection.document(id.toString()).set(data).await()
        }

    override fun log(msg: String) {
        // Prefixes every message from this class so that favorite logs can be told apart.
        super.log("[FAVORITES]: $msg")
    }

    companion object {
        private const val IGNORE_MD_TIMESTAMP = 1690704999758L
    }
}
