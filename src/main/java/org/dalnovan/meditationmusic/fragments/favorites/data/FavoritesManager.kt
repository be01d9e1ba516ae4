package org.dalnovan.meditationmusic.fragments.favorites.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.installations.FirebaseInstallations
import com.mm.common.Loggable

import download_manager.data.dao.FavoritesDao
import download_manager.data.dao.TracksDao

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.common.extensions.toFirebaseTimestamp
import org.dalnovan.meditationmusic.common.extensions.toMillis
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.model.Track
import org.dalnovan.meditationmusic.model.favorite.dto.DbFavoriteDTO
import org.dalnovan.meditationmusic.model.favorite.dto.NetworkFavoriteDTO
import org.dalnovan.meditationmusic.model.update.FavoriteSequenceUpdate
import org.dalnovan.meditationmusic.model.update.IsOldUpdate

@Singleton
class FavoritesManager @Inject constructor(
    private val favoritesRepository: FavoritesRepository,
    private val trackRepository: TrackRepository,
    private val userData: UserData,
    private val tracksDao: TracksDao,
    private val favoritesDao: FavoritesDao,
) : Loggable {

    private var listenerRegistrationFavoritesOld: ListenerRegistration? = null
    private var listenerRegistrationFavoritesNew: ListenerRegistration? = null
    private var isMigratingFavorites = false

    init {
        // Without a session, nothing is observed until observe() is called.
        if (userData.isSession()) {
            observe()
        }
    }

    fun favoritesObservable() = favoritesDao.favoritesObservable()

    fun favoritesByUserIdObservable(userId: String) = favoritesDao.favoritesByUserIdObservable(userId)

    fun allFavoriteIdsObservable() = favoritesDao.observableOfFavoriteTrackIds()

    fun observe() {
        registerNewFavoritesObservable()
        registerOldFavoritesObservable()
    }

/**
This method collects the media items that user listed as his favorites in the remote collection
and compares them to Favorites table in the local "Room" database.
If the remote data contains items that local database doesn't have
then we fetch this item(corresponding Track) and listing it as our favorite.
 * */
    private fun compareFavoritesData(fireStoreNetworkFavoriteDTOS: List<NetworkFavoriteDTO>) {
        // Snapshots arriving while migrateFavorites runs are dropped, not queued. The next
        // snapshot after migration compares again.
        if (isMigratingFavorites) return

        // Each snapshot starts its own coroutine, independent of any caller's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {

            val remoteItemsDB = fireStoreNetworkFavoriteDTOS.map { dto -> toDBFavoriteDtoNew(dto) }

            // in case if local DB is empty we just collect all the Favorites from the Firebase
            if (favoritesDao.allItemsCount() == 0 && remoteItemsDB.isNotEmpty()) {
                // With an empty table, every remote record is stored, including inactive ones, but
                // tracks are fetched only for active ids.
                msg("compareFavoritesData: saved all the favorites to Database. ${remoteItemsDB.size}")
                remoteItemsDB.filter { it.isActive() }.forEach { dto ->
                    msg("compareFavoritesData: $dto")
                }

                // SAVING FETCHED TRACK TO THE TRACKS TABLE
                val trackIds = remoteItemsDB.filter { it.isActive() }.map { it.id }
                val tracks = trackRepository.favoriteByTrackIds(trackIds)
                if (tracks.isNotEmpty()) tracksDao.insertForce(tracks)

                // SAVING FAVORITES IN THE LOCAL DATABASE
                favoritesDao.insertForce(remoteItemsDB)

                return@launch
            }

            val remoteItemsFiltered = remoteItemsDB.filter { it.isActive() }
            // The list equality and the contains() calls below use DbFavoriteDTO equality and list
            // order. The same items in a different order fall through to the per-item loop.
            val localItems = favoritesDao.listOfFavorites()

            msg("compareFavoritesData: localItems $localItems")
            msg("compareFavoritesData: remoteItems $remoteItemsFiltered")

            // remote and local items are same, so just exit if this is met
            @Suppress("RedundantIf")
            if (remoteItemsFiltered == localItems) {
                msg("compareFavoritesData: local vs remote data is the same!")
                return@launch // nothing to do here. Data is the same as remote document shows.
            }

            for (favorite in remoteItemsFiltered) {
                val isItemHaveCorrespondingLocalId = localItems.contains(favorite)

                if (!isItemHaveCorrespondingLocalId) {
                    msg("compareFavoritesData: inserting new favorite! $favorite")
                    val track = trackRepository.fetchById(favorite.id)
                    // When the track cannot be fetched, the favorite is not stored. It is tried
                    // again on the next snapshot because it still differs from local.
                    if (track != null) {
                        tracksDao.insertForce(track)
                        favoritesDao.insertForce(favorite)
                    }
                }
            }

            // make sure user didn't delete items in remote DB.
            for (favorite in localItems) {
                // Only new-style records of the current user are deactivated here. Old records are
                // handled by compareOldFavoritesData, and other users' records are left for
                // migration.
                val isUserRemoveThisRecord = userData.firebaseUid == favorite.userId
                        && !favorite.isOld() && !remoteItemsFiltered.contains(favorite)
                if (isUserRemoveThisRecord) {
                    favoritesDao.setIsRecordActive(favorite.id, false)
                    msg("compareFavoritesData: DEACTIVATED FROM REMOTE ${favorite.id}")
                }
            }
        }
    }


/**
 This method fetches media item id's from old data source
and compares them to local database to see if user previously marked any item as his favorite, so it
gets the corresponding Track, insert it to the local "Tracks" table and insert it as our favorite.
 * */
    private fun compareOldFavoritesData(ids: List<Long>) {
        if (isMigratingFavorites) return

        GlobalScope.launch(Dispatchers.IO) {

            msg("compareOldFavoritesData: REMOTE IDS -> $ids")

            val userLocalFavorites = favoritesDao.listOfTheOldFavorites()
            val localIds = userLocalFavorites.map { it.id }

            msg("compareOldFavoritesData: OLD size ${userLocalFavorites.size}")

            // This is order-sensitive. The same ids in a different order still run the full
            // comparison.
            if (localIds == ids) {
                msg("compareOldFavoritesData: local vs remote data is the same")
                return@launch
            }

            val collectedTracks = ArrayList<Track>()

            for (id in ids) {
                // isItemInDb matches any favorite with this id, so a new-style record with the
                // same id is also reactivated.
                val isOldFavoriteNotListedInLocalDep = !favoritesDao.isItemInDb(id)

                if (isOldFavoriteNotListedInLocalDep) {
                    val track = trackRepository.fetchById(id)
                    if (track != null) {
                        collectedTracks.add(track)
                        // deal with the old data fetching
                        runCatching { tracksDao.insertSoft(track) }
                        runCatching { favoritesDao.insertSoft(toDbFavoriteDtoOld(track)) }

                        msg("compareOldFavoritesData: collected ${track.name}")
                    }
                } else {
                    favoritesDao.setIsRecordActive(id, true)
                    msg("compareOldFavoritesData: we have this item in DB $id")
                }
            }

            for (favorite in userLocalFavorites) {
                // Old records of the current user whose id is absent from the remote list are
                // deactivated.
                val isUserDidNotRemoveThisItem = userData.firebaseUid == favorite.userId
                        && !ids.contains(favorite.id)

                if (isUserDidNotRemoveThisItem) {
                    msg("compareOldFavoritesData: deactivating the OLD favorite track ${favorite.id}")
                    favoritesDao.setIsRecordActive(favorite.id, false)
                }
            }
        }
    }

/*
    FIREBASE MAPPERS
*/
    internal suspend fun toNetworkFavoriteDTO(dto: DbFavoriteDTO): NetworkFavoriteDTO {
        // This suspends until the Firebase installation id is available, and await() throws if
        // that task fails. A null timestamp conversion falls back to the current time.
        return NetworkFavoriteDTO(
            id = dto.id,
            deviceId = FirebaseInstallations.getInstance().id.await(),
            deviceName = Utils.getDeviceName(),
            isRecordActive = dto.isActive(),
            sequence = dto.sequence,
            timestamp = dto.timeStamp.toFirebaseTimestamp() ?: Timestamp.now(),
            migrationDate = dto.migrationDate.toFirebaseTimestamp(),
        )
    }

    private fun toDBFavoriteDtoNew(dto: NetworkFavoriteDTO): DbFavoriteDTO {
        return DbFavoriteDTO(
            id = dto.id,
            userId = userData.firebaseUid,
            sequence = dto.sequence,
            migrationDate = dto.migrationDate.toMillis(),
            timeStamp = dto.timestamp.toMillis(),
            isRecordActive = dto.isRecordActive,
            isOld = false)
    }

    /**
     * Old-style records use a fixed sequence of 999, a migration date of now and a timestamp at
     * epoch zero.
     */
    private fun toDbFavoriteDtoOld(track: Track): DbFavoriteDTO {
        return DbFavoriteDTO(
            id = track.id,
            userId = userData.firebaseUid,
            sequence = 999L,
            migrationDate = Timestamp.now().toMillis(),
            timeStamp = 0L.toFirebaseTimestamp().toMillis(),
            isRecordActive = true,  // active by default
            isOld = true)
    }

    internal fun toDbFavoriteDTO(mediaItem: MediaItem): DbFavoriteDTO {
        // Only id and userId are set; every other field keeps the DbFavoriteDTO defaults.
        return DbFavoriteDTO(id = mediaItem.id, userId = userData.firebaseUid)
    }

    // sync between old/new integration favorites
    private suspend fun duplicateFavoritesInOldCollection() {
        // This includes every favorite id of the user, whatever its isOld value.
        val idsList = favoritesDao.listOfAllFavoriteIdsByUserId(userData.firebaseUid)
        msg("duplicateFavoritesInOldCollection: setting data $idsList")
        val result = favoritesRepository.setOldFavoritesCollectionData(idsList)
        msg("duplicateFavoritesInOldCollection: done? -> ${result.isSuccess}")
    }

    private fun registerNewFavoritesObservable() {
        msg("registerNewFavoritesObservable")
        // Removing the previous registration keeps repeated observe() calls from stacking
        // listeners that would each trigger a comparison.
        listenerRegistrationFavoritesNew?.remove()
        listenerRegistrationFavoritesNew = favoritesRepository.registerFavoritesObservableNew { compareFavoritesData(it) }
    }

    private fun registerOldFavoritesObservable() {
        msg("registerOldFavoritesObservable")
        listenerRegistrationFavoritesOld?.remove()
        listenerRegistrationFavoritesOld = favoritesRepository.registerFavoritesObservableOld { compareOldFavoritesData(it) }
    }

    fun observeByTrackId(trackId: Long): LiveData<DbFavoriteDTO> {
        // Equal consecutive values are not re-emitted to observers.
        return favoritesDao.observeByTrackId(trackId)
            .distinctUntilChanged()
    }

    private suspend fun toggleFavoriteInTheOldCollection(trackId: Long, isRecordActive: Boolean) {
        // The old collection is a plain id list that is written whole on each change.
        val oldItemIds = favoritesDao.listOfFavorites()
            .filter { it.userId == userData.firebaseUid && it.isActive() && it.id != trackId }
            .map { it.id }.toMutableList()

        if (!isRecordActive) { // we need to remove item

            msg("toggleFavoriteInTheOldCollection: REMOVE -> oldItemIds $oldItemIds")

            val success = oldItemIds.remove(trackId)
            // isOld is cleared and the list is written even when the id was not in it.
            favoritesDao.updateIsOld(IsOldUpdate(trackId, false))
            favoritesRepository.setOldFavoritesCollectionData(oldItemIds)

            if (success)
                msg("toggleFavoriteInTheOldCollection: removed $trackId from the old collection")
            else
                msg("toggleFavoriteInTheOldCollection: no trackId $trackId in the oldFavorite items. Skip remove")

        } else if (!oldItemIds.contains(trackId)) { // we need to add item
            oldItemIds.add(trackId)
            favoritesRepository.setOldFavoritesCollectionData(oldItemIds)
            msg("toggleFavoriteInTheOldCollection: adding track $trackId to the old collection")
        }
        else {
            msg("toggleFavoriteInTheOldCollection: old collection already contains this track id")
            // The id is already present, so no remote write happens.
            return
        }
    }

    fun toggleFavorite(scope: CoroutineScope, mediaItem: MediaItem?) {
        if (mediaItem == null) return

        scope.launch(Dispatchers.IO) {

            val trackId = mediaItem.id
            msg("toggleFavorite: trackId $trackId")

            // Firstly check for the local database items to see if user
            // has already this track as a favorite and get it from the database.
            val localFavoriteItem = favoritesDao.findByTrackId(trackId)
            // No row gives true, an active row gives false, and an inactive row gives true.
            val isBecomingActive = !(localFavoriteItem?.isActive() ?: false)
            val timeNow = Timestamp.now()

            // NOTE. If localItem doesn't exists user tries to mark a media item that he didn't
            // mark before, so it's ok to just create DbItem
            // and insert it to the database.
            // Then we can convert it to NetworkItem so firebase
            // remote Favorites table can be updated.

            val networkFavoritesDTO: NetworkFavoriteDTO

            msg("toggleFavorite: localItem ${localFavoriteItem}")
            msg("toggleFavorite: isBecomingActive $isBecomingActive")
            msg("toggleFavorite: isLocalItem ${localFavoriteItem != null}")
            msg("toggleFavorite: timeNow ${timeNow}")

            if (localFavoriteItem == null) {
                msg("toggleFavorite: adding completely new favorite")
                // we need to add this item to our favorites.
                val freshLocalFavorite = this@FavoritesManager.toDbFavoriteDTO(mediaItem)
                freshLocalFavorite.setActive(isBecomingActive)

                // insert track if corresponding track is missing in the Database
                val tracksCount = tracksDao.countOfTracksById(mediaItem.id)

                // The track row must exist before the favorite row is inserted.
                if (tracksCount > 0) {
                    msg("toggleFavorite: corresponding Track exists in the Database")
                } else {
                    if (mediaItem is Track) {
                        msg("toggleFavorite: this type of MediaItem is Track. Just insert")
                        // insert complete track entity object to database
                        tracksDao.insertForce(mediaItem)
                    } else {
                        msg("toggleFavorite: this type of MediaItem is NOT Track. Fetch!")
                        // fetch from the backend
                        trackRepository.fetchById(trackId)?.let { track ->
                            tracksDao.insertForce(track)
                            msg("toggleFavorite: fetched remote track and inserted to DB")
                        }
                            ?: return@launch error("toggleFavorite: track $trackId is unavailable", IllegalAccessException("Track object cannot be null under this case."))
                    }
                }

                favoritesDao.insertForce(freshLocalFavorite)
                networkFavoritesDTO = this@FavoritesManager.toNetworkFavoriteDTO(freshLocalFavorite)

            } else {
                // we already have this item, user wants to either deactivate entry status or to Re-activate our item
                localFavoriteItem.setActive(isBecomingActive)

                if (isBecomingActive) {
                    // Reactivation moves the timestamp to now and resets the migration date to
                    // epoch zero.
                    msg("toggleFavorite: did set timeStamp to timeNow and migrationDate to 1970")
                    localFavoriteItem.timeStamp = timeNow.toMillis()
                    localFavoriteItem.migrationDate = 0L.toFirebaseTimestamp().toMillis()
                } else {
                    msg("toggleFavorite: deactivating existent favorite")
                }

                favoritesDao.update(localFavoriteItem)
                networkFavoritesDTO = this@FavoritesManager.toNetworkFavoriteDTO(localFavoriteItem)
            }

            msg("toggleFavorite: converted to Network Item $networkFavoritesDTO")

            // Database changes are made, so it's time to update the remote table.
            val remoteResult = favoritesRepository.toggleFavorite(networkFavoritesDTO)
            if (!remoteResult.isSuccess) {
                msg("toggleFavorite: remote update failed, restoring local state for $trackId")
                favoritesDao.setIsRecordActive(trackId, !isBecomingActive)
                return@launch
            }
            // update firebase "old integrated favorites collection" as well
            toggleFavoriteInTheOldCollection(trackId, networkFavoritesDTO.isRecordActive)
            // Update the sequence in local Database.
            favoritesDao.sequenceUpdate(FavoriteSequenceUpdate(networkFavoritesDTO.id, networkFavoritesDTO.sequence))

            msg("toggleFavorite: done. REAL SEQUENCE -> ${networkFavoritesDTO.sequence}")
        }
    }

    /**
     * Sets the flag that makes both snapshot listeners return early, so remote snapshots cannot
     * overwrite rows while they are being rewritten. It is cleared after the old collection
     * has been rewritten, or when migration ends with an exception. The result is always true.
     */
    suspend fun migrateFavorites(): Boolean  = withContext(Dispatchers.IO) {
        isMigratingFavorites = true
        try {

        msg("migrateFavorites: start")

        val oldFavorites = favoritesDao.listOfTheOldFavorites()
        val singleUserManyGuestAccounts = favoritesDao.listOfFavoritesDifferentThanUserId(userData.firebaseUid)

        // The set drops a record that is both old and under another user id, so it is sent only
        // once. This relies on DbFavoriteDTO equality.
        val allFavorites: MutableSet<DbFavoriteDTO> = mutableSetOf()
        allFavorites.addAll(oldFavorites)
        allFavorites.addAll(singleUserManyGuestAccounts)

        msg("migrateFavorites: allFavorites to migrate ${allFavorites.size}")

        var nowMark = Timestamp.now().toMillis()

        allFavorites.forEach { favorite ->

            msg("migrateFavorites: -----")
            msg("migrateFavorites: migrating $favorite")

            val wasOld = favorite.isOld()

            // update entry so it can support multi device/account logic.
            favorite.isOld = false
            favorite.userId = userData.firebaseUid // no need to care about guest profiles anymore.

            // set the initial migration date for old items
            if (wasOld) {
                favorite.migrationDate = nowMark
                // Each old record gets a distinct migration date one second below the previous
                // one, in iteration order. For example, with T as the start, three old records get
                // T, T-1000 and T-2000.
                nowMark -= 1000L
            }

            val networkFavorite = toNetworkFavoriteDTO(favorite)

            val response = favoritesRepository.toggleFavorite(networkFavorite)

            if (response.isSuccess) {
                msg("migrateFavorites: success!")
                // A failed remote write leaves the row unchanged, still old or under another user
                // id, so the next migration picks it up again.
                favoritesDao.update(favorite) // update record only in case if saving to remote database was successful.
            }
        }

        duplicateFavoritesInOldCollection()

        } finally {
            isMigratingFavorites = false
        }

        true
    }

    suspend fun isFavorite(mediaItem: MediaItem): Boolean {
        // This returns true only for an active stored row.
        return favoritesDao.findByTrackId(mediaItem.id)?.isActive() == true
    }

    override fun msg(msg: String) { super.msg("[FAVORITES]: $msg") }

    override fun log(msg: String) { super.log(msg) }
    override fun info(msg: String, e: Throwable) { super.info(msg, e) }
    override fun error(msg: String, e: Throwable) { super.error(msg, e) }
}
