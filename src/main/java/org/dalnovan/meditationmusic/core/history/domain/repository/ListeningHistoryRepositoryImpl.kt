/*
 * Keeps the signed-in user's listening history in a local store in step with a remote source, and
 * exposes the local rows paired with track entities. Remote records arrive through a one-off
 * limited fetch or a live stream of document changes. Both paths convert network items into local
 * rows tagged with the current uid, and request the referenced tracks before writing. post sends a
 * field map to the remote keyed by track id, while toggleInDb only changes the local store.
 */
package org.dalnovan.meditationmusic.core.history.domain.repository

import arrow.core.Either
import com.google.firebase.firestore.DocumentChange
import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.extensions.toFirebaseTimestamp
import org.dalnovan.meditationmusic.common.extensions.toMillis
import org.dalnovan.meditationmusic.core.common.DeviceInfoProvider
import org.dalnovan.meditationmusic.core.common.toDomain
import org.dalnovan.meditationmusic.core.history.data.datasource.ListeningHistoryLocalDataSource
import org.dalnovan.meditationmusic.core.history.data.datasource.ListeningHistoryRemoteDataSource
import org.dalnovan.meditationmusic.core.history.data.dto.DbListeningHistoryItemDto
import org.dalnovan.meditationmusic.core.history.data.dto.NetworkListeningHistoryItemDto
import org.dalnovan.meditationmusic.core.history.data.repository.ListeningHistoryRepository
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

class ListeningHistoryRepositoryImpl @Inject constructor (
    private val userData: UserData,
    internal val localDataSource: ListeningHistoryLocalDataSource,
    private val remoteDataSource: ListeningHistoryRemoteDataSource,
    internal val tracksRepository: TracksRepository,
    private val deviceInfoProvider: DeviceInfoProvider
) : ListeningHistoryRepository, Loggable {

    override fun log(msg: String) {
        super.log("[LHISTORY]: $msg")
    }

    /**
     * The uid is read from userData at conversion time, so each row is tagged with whoever is
     * signed in when the item is converted, not when it was fetched.
     */
    private fun NetworkListeningHistoryItemDto.toDb() = DbListeningHistoryItemDto(
        id = id,
        userId = userData.firebaseUid,
        isActive = isRecordActive,
        extent = extent,
        lastPlayedTimestamp = lastPlayedTimestamp.toMillis()
    )

    override suspend fun localActiveCount() = localDataSource.countOfActive(userData.firebaseUid)

    override suspend fun fetchAndStore(limit: Int) {
        // A Right result requests the tracks first and then upserts the rows. A Left result is
        // only logged, so nothing is written and nothing is thrown to the caller.
        remoteDataSource.fetch(limit).apply {
            onRight {
                log("fetchAndStore: $it")
                val data = it.map { it.toDb() }
                tracksRepository.fetchByIds(data.map { it.id })
                localDataSource.upsert(*data.toTypedArray())
            }
            onLeft { log("fetchAndStore: $it") }
        }
    }

    override suspend fun observeRemote() {
        // start is taken once per observation, so each later snapshot logs the time since
        // observation began, not the time spent on that snapshot.
        val start = System.currentTimeMillis()
        log("observeRemote: Start")
        // Each snapshot is handled in full before the next one is taken.
        remoteDataSource.observe().collect {
            it.onRight { result ->
                val added = result.filter { it.changeType == DocumentChange.Type.ADDED }
                val removed = result.filter { it.changeType == DocumentChange.Type.REMOVED }
                val modified = result.filter { it.changeType == DocumentChange.Type.MODIFIED }
                log("observeRemote: DONE in ${System.currentTimeMillis() - start}")
                if (added.isNotEmpty()) {
                    // Added records that are inactive are dropped here and never stored. For
                    // example, 5 added with 2 active gives ADDED: ALL 5, ACTIVE: 2.
                    val data = added.map { it.toDb() }
                        .filter { rec -> rec.isActive }
                    tracksRepository.fetchByIds(data.map { it.id })
                    localDataSource.upsert(*data.toTypedArray())
                    log("ADDED: ALL ${added.size}, ACTIVE: ${data.size}")
                }
                if (removed.isNotEmpty()) {
                    val data = removed.map { it.toDb() }
                    // Deletion passes whole converted rows rather than bare ids.
                    localDataSource.delete(*data.toTypedArray())
                    log("REMOVED: ${removed.size}")
                }
                if (modified.isNotEmpty()) {
                    val all = modified.map { it.toDb() }
                    // Unlike added records, every modified record is upserted, active or not, so a
                    // record switched off remotely stays local with isActive false. Only the
                    // active ones get their tracks requested.
                    val data = all
                        .filter { rec -> rec.isActive }
                    tracksRepository.fetchByIds(data.map { it.id })
                    localDataSource.upsert(*all.toTypedArray())
                    log("MODIFIED: ALL ${modified.size}, ACTIVE: ${data.size}")
                }
            }
            it.onLeft {
                error("observeRemote", it)
            }
        }
    }

    override fun observeLocal(): Flow<List<Pair<TrackEntity, DbListeningHistoryItemDto>>> =
        localDataSource.observe(userId = userData.firebaseUid).flatMapLatest {
            flow {
                emit(it.mapNotNull { data -> data.toDomain?.to(data.item) })
            }
        }

    override suspend fun post(
        trackId: Long,
        isActive: Boolean,
        extent: Float
    ): Either<Throwable, Void?> {
        // The !! throws if the timestamp conversion yields null, before anything is sent.
        val timestamp = System.currentTimeMillis().toFirebaseTimestamp()!!
        val data = hashMapOf(
            "trackID" to trackId,
            "deviceName" to deviceInfoProvider.deviceName,
            "deviceType" to deviceInfoProvider.deviceType,
            "lastPlayedTimestamp" to timestamp,
            "isRecordActive" to isActive,
            "extent" to extent
        )
        log("post: $data")
        // The document key is the track id, so posting again for a track writes to the same remote
        // record.
        return remoteDataSource.set(trackId, data)
    }


    override suspend fun toggleInDb(id: Long): DbListeningHistoryItemDto {
        val now = System.currentTimeMillis().toFirebaseTimestamp()!!
        var existing = localDataSource.find(userId = userData.firebaseUid, trackId = id)
        log("toggleInDb: $existing")
        // If a row exists, isActive is flipped in the store and a copy is returned with the new
        // value, so a false row comes back true. If no row exists, a new active row is inserted
        // with extent 0 and the current time. Nothing is posted remotely.
        return existing?.run {
            val toggledResult = !isActive
            log("toggleInDb: toggledResult -> $toggledResult")
            localDataSource.updateIsActive(userData.firebaseUid, id, toggledResult)
            copy(isActive = toggledResult)
        } ?: run {
            DbListeningHistoryItemDto(
                id = id,
                userId = userData.firebaseUid,
                isActive = true,
                extent = 0L,
                lastPlayedTimestamp = now.toMillis()
            ).also {
                log("toggleInDb: insert")
                localDataSource.insert(it)
            }
        }
    }

}
