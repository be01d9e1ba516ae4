/*
 * Loads tracks from the Firestore "tracks" collection, turns each document into a Track with
 * asTrack using the current user's uid and time code, and caches the results in TracksDao. The
 * local-database and downloads observables are passed straight through from the DAO and
 * DownloadsRepository. Most network methods switch to the IO dispatcher and wrap queries in
 * runCatching. A failure is logged and comes back as an empty list, null or an error Resource
 * instead of an exception. getAndSaveTracksByIds goes through fetchByIdFirstCheckDb, so the
 * network is queried only for ids missing locally.
 */
package org.dalnovan.meditationmusic.fragments.track.data

import androidx.lifecycle.LiveData

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.mm.common.Loggable

import download_manager.data.dao.TracksDao
import download_manager.data.repository.DownloadsRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.common.extensions.asTrack
import org.dalnovan.meditationmusic.fragments.main.data.DisplayTrack
import org.dalnovan.meditationmusic.model.Track
import org.dalnovan.meditationmusic.model.download.dto.DbDownloadDTO
import org.dalnovan.meditationmusic.model.favorite.dto.NetworkFavoriteDTO

@Singleton
class TrackRepository @Inject constructor(
    private val fireStore: FirebaseFirestore,
    private val userData: UserData,
    private val downloadsRepository: DownloadsRepository,
    private val trackDao: TracksDao,
) : Loggable {
    /**
     * A getter, so every access asks the FirebaseFirestore instance for the collection again.
     */
    private val collectionTracks: CollectionReference
        get() = fireStore.collection(COLLECTION_TRACKS)

    fun dbTracksByIdsObservable(ids: List<Long>): Flow<List<DisplayTrack>> = trackDao.homeTracksByIds(ids)

    fun dbTracksBySeriesIdObservable(seriesId: Long): Flow<List<DisplayTrack>> = trackDao.homeTracksBySeriesId(seriesId)

    suspend fun downloadedOnlyCount() = downloadsRepository.downloadedCount()

    fun downloadsObservable(): LiveData<List<DbDownloadDTO>> = downloadsRepository.downloadsObservable()

    /**
     * Favorites are ordered by descending sequence before lookup, and the result keeps that order;
     * for example, sequences 1, 3, 2 on ids 10, 30, 20 give tracks 30, 20, 10.
     */
    suspend fun favorite(networkFavoriteDTOS: List<NetworkFavoriteDTO>) = withContext(Dispatchers.IO) {
        val trackIds = networkFavoriteDTOS.sortedByDescending { it.sequence }.map { it.id }
        favoriteByTrackIds(trackIds)
    }

    /**
     * Uses one range query from the smallest to the largest requested id instead of one query per
     * id. That means unrequested documents inside the range also arrive, for example ids 3 and 9
     * bring back 4 through 8 too. The final loop keeps only the requested ids, in their given
     * order, and skips ids that have no document. Empty input returns an empty list before any
     * query, and a failed query also ends with an empty list.
     */
    suspend fun favoriteByTrackIds(ids: List<Long>): ArrayList<Track> = withContext(Dispatchers.IO) {
        msg("favoriteByTrackIds: userId ${userData.firebaseUid}, ids $ids")
        val sortedTracks = ArrayList<Track>()
        val tracks = ArrayList<Track>()
        val minId = ids.minOrNull() ?: return@withContext sortedTracks
        val maxId = ids.maxOrNull() ?: return@withContext sortedTracks
        val result = runCatching {
            collectionTracks
                .whereGreaterThanOrEqualTo(TRACK_ID, minId)
                .whereLessThanOrEqualTo(TRACK_ID, maxId)
                .get().await()
        }
        if (result.isFailure) msg("favoriteByTrackIds: failure ${result.exceptionOrNull()}")
        else msg("favoriteByTrackIds: success")
        val querySnapshot = result.getOrNull()
        // The comparison with false is true only for a non-null, non-empty snapshot.
        if (querySnapshot?.isEmpty == false) {
            querySnapshot.forEach {
                msg("favoriteByTrackIds: parsing track")
                tracks.add(it.asTrack(userData.firebaseUid, userData.timeCode))
            }
        } else if (querySnapshot != null) msg("favoriteByTrackIds: empty query snapshot")
        // keep the order of the requested ids
        ids.forEach { id ->
            tracks.find { it.id == id }?.let { sortedTracks.add(it) }
        }

        sortedTracks
    }

    suspend fun fetchById(trackId: Long): Track? = withContext(Dispatchers.IO) {
        val result = runCatching {
            collectionTracks.whereEqualTo(TRACK_ID, trackId).get().await()
        }
        // A failure is only logged, so the method falls through and returns null.
        if (result.isFailure)  error("fetchById: ", result.exceptionOrNull())
        var track: Track? = null
        // If several documents share the id, the last one iterated wins; no documents leaves null.
        result.getOrNull()?.forEach { track = it.asTrack(userData.firebaseUid, userData.timeCode) }
        return@withContext track
    }

    /**
     * Writes to the database only when the id is absent locally and the network fetch finds a
     * document.
     */
    suspend fun fetchByIdFirstCheckDb(trackId: Long) = withContext(Dispatchers.IO) {
        if (trackDao.hasItem(trackId))
            return@withContext
        else
            fetchById(trackId)?.let {
                trackDao.insertForce(it)
            }
        return@withContext
    }

    /**
     * Splits the ids into groups of ten and runs one whereIn query per group; for example, 25 ids
     * give queries of 10, 10 and 5. The ids are sent as Double values. A failed group is logged
     * and skipped while the others still run, so a partial list can come back.
     */
    suspend fun fetchByIds(ids: List<Long>): List<Track> = ids.chunked(10).let {
        val tracks = ArrayList<Track>()
        it.forEach { list ->
            runCatching {
                collectionTracks.whereIn(TRACK_ID, list.map { it.toDouble() }).get().await()
            }.onSuccess { snapshot ->
                val chunkTracks = snapshot.map {
                    it.asTrack(userData.firebaseUid, userData.timeCode)
                }
                // Duplicates are removed only within one group, not across groups.
                tracks.addAll(chunkTracks.distinctBy { it.id })
                msg("fetchByIds: size ${chunkTracks.size}")
            }.onFailure {
                msg("fetchByIds: $it")
            }
            // Writes everything gathered so far after each group, so tracks from earlier groups
            // are inserted again.
            if (tracks.isNotEmpty()) trackDao.insertForce(tracks)
        }
        tracks
    }

    suspend fun fetchBySeriesId(seriesId: Long): Resource<List<Track>> = withContext(Dispatchers.IO) {
        val tracks = ArrayList<Track>()
        val result = runCatching {
            // Tasks.await blocks the IO thread until the query finishes, unlike the suspending
            // await used in the other methods.
            Tasks.await(collectionTracks.whereEqualTo(SERIES_ID, seriesId).get())
        }
        msg("fetchBySeriesId: result ${result}")
        result.getOrNull()?.forEach {
            it.asTrack(userData.firebaseUid, userData.timeCode).let {
                // Tracks whose status equals Utils.DRAFT are neither cached nor returned.
                if (it.status != Utils.DRAFT)
                    tracks.add(it)
            }
        }
        // The exception message, or a fixed fallback text, becomes the error Resource, and nothing
        // is written to the database.
        if (result.isFailure) {
            val m = result.exceptionOrNull()?.message ?: "Error fetching tracks by series id"
            error("fetchBySeriesId: ", result.exceptionOrNull())
            return@withContext Resource.error(m)
        }
        trackDao.insertForce(tracks)
        Resource.success(tracks)
    }

    /**
     * Ids are handled one after another, each waiting for the previous lookup to finish.
     */
    suspend fun getAndSaveTracksByIds(ids: List<Long>) = ids.forEach { id ->
        fetchByIdFirstCheckDb(id)
    }

    /**
     * Field names used in the queries must match the stored document fields exactly.
     */
    companion object {
        private const val COLLECTION_TRACKS = "tracks"
        private const val SERIES_ID = "seriesID"
        private const val TRACK_ID = "trackID"
    }
}
