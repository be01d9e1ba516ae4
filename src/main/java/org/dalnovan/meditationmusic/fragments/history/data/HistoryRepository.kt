/*
 * Syncs a user's listening history between a local DAO and a per-user Firestore collection.
 * observe mirrors remote snapshots into the local store, fetching the referenced tracks before
 * upserting history rows. setExtent records a play in the cloud only. setIsActive changes the
 * local flag first, then writes the cloud document, and undoes the local change if that write
 * fails. Reads go to the DAO through observable, keyed by the current firebaseUid.
 */
package org.dalnovan.meditationmusic.fragments.history.data

import androidx.lifecycle.LiveData
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.mm.common.Loggable
import download_manager.data.dao.HistoryDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.common.extensions.historyDocument
import org.dalnovan.meditationmusic.common.extensions.toFirebaseTimestamp
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository
import org.dalnovan.meditationmusic.model.history.HistoryItem
import org.dalnovan.meditationmusic.model.history.toNetworkHistoryItem
import org.dalnovan.meditationmusic.model.history.dto.DbHistoryItem

@Singleton
class HistoryRepository @Inject constructor(
    internal val dao: HistoryDao,
    internal val userData: UserData,
    private val fireStore: FirebaseFirestore,
    internal val tracksRepository: TrackRepository
) : Loggable {

    /**
     * A getter, so each access builds the reference from the current firebaseUid instead of one
     * captured at construction.
     */
    private val collection get() = fireStore.historyDocument(userData.firebaseUid)

    override fun error(message: String, throwable: Throwable?) = super.error(message, throwable)
    override fun info(message: String, throwable: Throwable?) = super.info(message, throwable)
    override fun log(message: String) = super.log(message)
    override fun msg(message: String) = super.msg(message)


    fun observable(): LiveData<List<HistoryItem>> {
        return dao.historyObservable(userData.firebaseUid)
    }

    /**
     * The caller owns the returned registration and must remove it to stop listening; each
     * snapshot is handled in a new coroutine launched on scope.
     */
    fun observe(scope: CoroutineScope): ListenerRegistration {
        val listener = collection.addSnapshotListener { snapshot, error ->
            scope.launch {
                if (error != null)
                    // Listener errors are dropped silently; a null snapshot instead becomes an
                    // empty list, so upsertAll still runs with nothing to write.
                    return@launch

                // update local db
                val items: List<DbHistoryItem> =
                    snapshot?.documents?.map { document ->
                        DbHistoryItem.toDbHistoryItem(document, userData.firebaseUid)
                    } ?: emptyList()

                // store tracks
                val serverIds = items.map { it.id }
                msg("observe: serverIds $serverIds")
                // Tracks are fetched and saved before the history rows are upserted, so the rows
                // land after their tracks.
                tracksRepository.getAndSaveTracksByIds(serverIds)
                msg("observe: tracks save is done!")
                dao.upsertAll(items)
            }
        }

        return listener
    }

    fun setExtent(trackId: Long, extent: Float) {
        // log it locally
        msg("setExtent: trackId -> $trackId, extent -> $extent")

        // log it in cloud
        val document = collection.document(trackId.toString())
        val data = mapOf(
            "trackID" to trackId,
            "deviceName" to Utils.getDeviceName(),
            "deviceType" to "Android",
            "lastPlayedTimestamp" to System.currentTimeMillis().toFirebaseTimestamp(),
            "extent" to extent.toInt(),
            "isRecordActive" to true
        )

        // Not awaited and its result is ignored; set replaces the whole document, which is keyed
        // by the track id.
        document.set(data)
    }

    suspend fun setIsActive(item: HistoryItem, isActive: Boolean): Boolean = withContext(Dispatchers.IO) {
        // log it in local db
        dao.setIsActive(item.id, isActive)
        // log it in cloud
        val result = runCatching {
            val document = collection.document(item.id.toString())
            val newItem = item.toNetworkHistoryItem(isActive)
            document.set(newItem).await()
        }

        if (result.isSuccess) {
            msg("setIsActive: SUCCESS")
            true
        } else {
            // roll back the local change
            dao.setIsActive(item.id, !isActive)
            error("setIsActive: error ${result.exceptionOrNull()?.message}")
            // Writes !isActive back locally, e.g. a failed deactivation leaves the row active
            // again, and the caller gets false.
            false
        }
    }
}
