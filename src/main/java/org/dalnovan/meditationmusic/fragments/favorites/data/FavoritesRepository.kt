/*
 * Reads and writes a signed-in user's favorites in Firestore in two layouts: a legacy document
 * holding a "favoriteTracks" array of numeric ids, and a newer per-user collection with one
 * document per favorite, keyed by its id. Snapshot listeners pass each change to callers, as id
 * lists for the legacy layout and as DTO lists for the new one. The new-layout listener also
 * caches the list and resets a shared counter to the highest stored sequence. toggleFavorite takes
 * the next value from that counter, so new sequences continue after the largest one seen. Suspend
 * calls run on the IO dispatcher and catch failures, logging them or returning them as Resource or
 * Result.
 */
package org.dalnovan.meditationmusic.fragments.favorites.data

import androidx.annotation.WorkerThread
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.mm.common.Loggable
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.extensions.collectionDocument
import org.dalnovan.meditationmusic.common.extensions.favoritesDocument
import org.dalnovan.meditationmusic.model.favorite.dto.NetworkFavoriteDTO

@Singleton
class FavoritesRepository @Inject constructor(
    private val userData: UserData,
    private val fireStore: FirebaseFirestore,
) :
    Loggable {

    companion object {
        private const val KEY_OLD_USER_FAVORITES = "user_favorites"
    }

    /**
     * Set under the repository lock by each new-layout snapshot, or created at zero by
     * toggleFavorite; it stays null until one of those runs.
     */
    var atomicSequence: AtomicLong? = null
    /**
     * Holds the most recent new-layout snapshot and is refilled only after onChanged has run.
     */
    private val favorites = mutableListOf<NetworkFavoriteDTO>()

    private val favoritesCollection get() = favoritesDocument(fireStore, userData.firebaseUid)
    private val oldFavoritesCollection
        @WorkerThread
        get() = collectionDocument(fireStore, KEY_OLD_USER_FAVORITES, userData.firebaseUid)

    /**
     * Keeps only Long entries and drops any equal to 1, so [1, 5, "x", 7] gives [5, 7]. A null
     * snapshot, a missing field or a non-list value yields an empty list.
     */
    @WorkerThread
    private fun toOldFavoriteIdsList(snapshot: DocumentSnapshot?): List<Long> {
        val oldFavoriteList = mutableListOf<Long>()
        val list = snapshot?.data?.get("favoriteTracks")
        if (list is List<*>) {
            for (item in list) {
                if (item is Long && item != 1L) {
                    oldFavoriteList.add(item)
                }
            }
        }

        return oldFavoriteList
    }

    @WorkerThread
    suspend fun fetchOldFavoriteIds(): Resource<List<Long>> = withContext(Dispatchers.IO) {
        msg("fetchOldFavoriteIds: start")
        val resource: Resource<List<Long>>
        // Catching the read turns failures into Resource.error with the exception message, or an
        // empty message when there is none.
        val runCatching = runCatching {
            oldFavoritesCollection.get().await()
        }
        if (runCatching.isSuccess) {
            resource =
                Resource.success(
                    toOldFavoriteIdsList(runCatching.getOrNull())
                )
        } else {
            resource = Resource.error(runCatching.exceptionOrNull()?.message ?: "")
        }
        msg("fetchOldFavoriteIds: $resource")
        resource
    }


    @WorkerThread
    fun registerFavoritesObservableNew(onChanged: (List<NetworkFavoriteDTO>) -> Unit): ListenerRegistration {
        // The callback acts only when a snapshot arrives; the error argument is not read.
        return favoritesCollection.addSnapshotListener { valueSnapshot, error ->
            valueSnapshot?.documents?.map(NetworkFavoriteDTO::toNetworkFavoriteDTO)?.let {
                msg("onFavObserve: $it")
                // The highest sequence, or 0 when the collection is empty. For example, sequences
                // 3, 9 and 4 set the counter to 9, so the next toggle gets 10.
                val maxOrNull = it.maxByOrNull(NetworkFavoriteDTO::sequence)?.sequence ?: 0L
                // Inside this lambda `this` is the repository, which is the same monitor
                // toggleFavorite locks.
                synchronized(this) {
                    atomicSequence = AtomicLong(maxOrNull)
                }
                onChanged.invoke(it)
                favorites.clear()
                favorites.addAll(it)
            }
        }
    }


    @WorkerThread
    fun registerFavoritesObservableOld(onChanged: (List<Long>) -> Unit): ListenerRegistration {
        // On an error the callback is skipped and only a log line is written.
        return oldFavoritesCollection.addSnapshotListener { value, error ->
            if (error != null) {
                msg("onOldFavObserve: $error")
                return@addSnapshotListener
            }
            onChanged.invoke(
                toOldFavoriteIdsList(value)
            )
        }
    }

    @WorkerThread
    suspend fun removeOldFavorite(id: Long): Unit = withContext(Dispatchers.IO) {
        msg("removeOldFavorite: start $id")

        val runCatching = runCatching {
            oldFavoritesCollection.get().await()
        }

        // Returns silently if the read fails or the field is missing or is not a list. Unlike
        // toOldFavoriteIdsList, this keeps entries equal to 1, so the rewrite below preserves
        // them.
        val getResult = runCatching.getOrNull()?.get("favoriteTracks") ?: return@withContext
        if(getResult !is List<*>) return@withContext

        val oldFavoriteList = mutableListOf<Long>()

        for (item in getResult) {
            if (item is Long) {
                oldFavoriteList.add(item)
            }
        }

        // remove deletes only the first occurrence; if the id is absent, nothing is written.
        if(!oldFavoriteList.remove(id)){
            msg("removeOldFavorite: favorite is not local")
            return@withContext
        }

        // Overwrites the whole array with the remaining ids; the outcome is only logged, not
        // returned.
        val setOldFavoritesResult = runCatching {
            oldFavoritesCollection
                .set(hashMapOf("favoriteTracks" to oldFavoriteList)).await()
        }

        msg("removeOldFavorite: done $setOldFavoritesResult")


    }

    @WorkerThread
    suspend fun setOldFavoritesCollectionData(data: List<Long>): Result<Void> = withContext(Dispatchers.IO) {


        // Replaces the legacy document's contents with exactly the given ids.
        runCatching {
            oldFavoritesCollection.set(hashMapOf("favoriteTracks" to data)).await()
        }
    }

    @WorkerThread
    suspend fun toggleFavorite(networkFavoriteDTO: NetworkFavoriteDTO): Result<Void> = withContext(Dispatchers.IO) {
        // Only active records get a fresh sequence; inactive ones are written with the sequence
        // they already carry.
        if (networkFavoriteDTO.isRecordActive) {
            synchronized(this@FavoritesRepository) {
                if(atomicSequence == null){
                    atomicSequence = AtomicLong(0L)
                }
                // Before any snapshot, the counter starts at 0, so the first active toggle gets 1.
                networkFavoriteDTO.sequence = atomicSequence?.incrementAndGet() ?: 0L
            }
        }
        msg("toggleFavorite $networkFavoriteDTO")
        runCatching {
            // The document id is the favorite's id, so toggling the same favorite overwrites one
            // document.
            favoritesCollection
                .document(networkFavoriteDTO.id.toString()).set(networkFavoriteDTO).await()
        }.let {
            // Failures are logged, and the Result is returned to the caller either way.
            if (it.isFailure) {
                error("toggleFavorite", it.exceptionOrNull())
            } else {
                msg("toggleFavorite: success!")
            }
            it
        }
    }
}
