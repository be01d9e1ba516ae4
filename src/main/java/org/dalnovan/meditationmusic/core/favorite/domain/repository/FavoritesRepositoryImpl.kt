/*
 * Keeps the current user's favorites in a local store in step with a remote Firestore collection,
 * and exposes the local rows paired with their track entities. observeRemote collects remote
 * document changes and applies them to the local source, calling fetchByIds for added or modified
 * ids before each upsert. post writes one favorite record to the remote source. toggleInDb changes
 * only the local row. Local rows are built from the track id and userData.firebaseUid.
 */
package org.dalnovan.meditationmusic.core.favorite.domain.repository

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
import org.dalnovan.meditationmusic.core.favorite.data.datasource.FavoriteLocalDataSource
import org.dalnovan.meditationmusic.core.favorite.data.datasource.FavoriteRemoteDataSource
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto
import org.dalnovan.meditationmusic.core.favorite.data.dto.NetworkFavoriteDto
import org.dalnovan.meditationmusic.core.favorite.data.repository.FavoritesRepository
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

class FavoritesRepositoryImpl @Inject constructor(
    private val userData: UserData,
    private val localDataSource: FavoriteLocalDataSource,
    private val remoteDataSource: FavoriteRemoteDataSource,
    private val tracksRepository: TracksRepository,
    private val deviceInfoProvider: DeviceInfoProvider,
) :
    FavoritesRepository, Loggable {

    override fun log(msg: String) = super.log("[FAVORITES]: $msg")

    /**
     * flatMapLatest makes each new local list replace the previous inner flow, so only the latest
     * list is mapped and emitted.
     */
    override fun observeLocal(): Flow<List<Pair<TrackEntity, DbFavoriteDto>>> =
        localDataSource.observe(userData.firebaseUid)
            .flatMapLatest { list ->
                flow {
                    list.mapNotNull {
                        it.toDomain?.let { track -> track to it.favoriteDto }
                    }.let { emit(it) }
                }
            }

    /**
     * Suspends for as long as the remote flow keeps emitting. A Left value is passed to error, and
     * collection goes on with the next batch.
     */
    override suspend fun observeRemote() {
        remoteDataSource
            .observe()
            .collect { favorites ->
                when (favorites) {
                    is Either.Left -> error(
                        "observeRemote",
                        favorites.value,
                    )
                    is Either.Right -> {
                        // One batch is split by change type and applied in this order: added, then
                        // removed, then modified. For example, a batch with two ADDED changes and
                        // one REMOVED change upserts two rows and then deletes one.
                        val added = favorites.value.filter { it.changeType == DocumentChange.Type.ADDED }
                        val removed = favorites.value.filter { it.changeType == DocumentChange.Type.REMOVED }
                        val modified = favorites.value.filter { it.changeType == DocumentChange.Type.MODIFIED }
                        if (added.isNotEmpty()) {
                            // Tracks for the new ids are fetched before the favorite rows are
                            // stored.
                            tracksRepository.fetchByIds(added.map { it.id })
                            localDataSource.upsert(*added.map { getToDb(it) }.toTypedArray())
                            log("ADDED: ${added.size}")
                        }
                        if (removed.isNotEmpty()) {
                            // Removed changes go through getToDb too, so delete receives full rows
                            // built for the current user.
                            localDataSource.delete(*removed.map { getToDb(it) }.toTypedArray())
                            log("REMOVED: ${removed.size}")
                        }
                        if (modified.isNotEmpty()) {
                            tracksRepository.fetchByIds(modified.map { it.id })
                            localDataSource.upsert(*modified.map { getToDb(it) }.toTypedArray())
                            log("MODIFIED: ${modified.size}")
                        }
                    }
                }
            }
    }

    override suspend fun post(
        id: Long,
        isActive: Boolean,
        sequence: Int,
    ): Either<Throwable, Void?> {
        // The `!!` throws if the conversion returns null. The timestamp and migrationDate fields
        // share this same value.
        val now = System.currentTimeMillis().toFirebaseTimestamp()!!
        val favoriteData = mapOf(
            "trackID" to id,
            "deviceID" to deviceInfoProvider.getDeviceId(),
            "deviceName" to deviceInfoProvider.deviceName,
            "isRecordActive" to isActive,
            "timestamp" to now,
            "migrationDate" to now,
            "deviceType" to deviceInfoProvider.deviceType,
            "sequence" to sequence,
        )
        log("post: $favoriteData")
        // The track id is passed along with the map as the key for the remote write.
        return remoteDataSource.set(id, favoriteData)
    }

    override suspend fun toggleInDb(id: Long): Boolean {
        // Stores the inverse of the current local state with sequence 0, without contacting the
        // remote. For example, an active favorite is upserted as inactive, and false is returned.
        val isActive = !isFavorite(id)
        // timestamps and the trailing flag keep their defaults
        val favorite = DbFavoriteDto(
            id,
            userData.firebaseUid,
            0,
            isActive = isActive,
        )
        localDataSource.upsert(favorite)
        log("toggleInDb: $favorite")
        return isActive
    }

    /**
     * Copies the remote sequence and active flag, and converts both timestamps to millis. The last
     * argument is always false.
     */
    private fun getToDb(it: NetworkFavoriteDto) = DbFavoriteDto(
        it.id,
        userData.firebaseUid,
        it.sequence,
        it.timestamp.toMillis(),
        it.migrationDate.toMillis(),
        it.isRecordActive,
        false,
    )

    private suspend fun isFavorite(id: Long) = localDataSource.isActive(id)
}
