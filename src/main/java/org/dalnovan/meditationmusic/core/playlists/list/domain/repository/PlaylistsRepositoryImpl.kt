/*
 * Keeps the signed-in user's playlists in a local database in step with a remote store and hands
 * them out as domain entities. observeLocal reads rows through LocalPlaylistsFlow and getToDomain,
 * while collecting observeRemote pushes remote changes into the local store through
 * RemotePlaylistsFlow. Each write goes to the remote source first and is mirrored locally only
 * after it succeeds. The flow wrappers call back into getToDb, getToDomain and localDataSource,
 * which is why those members are internal.
 */
package org.dalnovan.meditationmusic.core.playlists.list.domain.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import arrow.core.Either
import com.google.firebase.Timestamp
import com.mm.common.Loggable
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.extensions.toMillis
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistsLocalDataSource
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistsRemoteDataSource
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.DbPlaylistDto
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.NetworkPlaylistDto
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.PlaylistsSort

class PlaylistsRepositoryImpl(
    private val userData: UserData,
    private val remoteDataSource: PlaylistsRemoteDataSource,
    internal val localDataSource: PlaylistsLocalDataSource
) : PlaylistsRepository, Loggable {


    /**
     * Only the sort column and direction are spliced into the SQL text; the user id and the active
     * flag are bound as arguments, so only active playlists owned by the current user are
     * returned.
     */
    private fun getSqlQuery(
        sort: PlaylistsSort
    ) = SimpleSQLiteQuery(

        "SELECT * FROM playlists WHERE owner_user_id = ? AND is_active = ? ORDER BY ${sort.orderBy.sql} ${sort.order.sql};",
        arrayOf(userData.firebaseUid, true)
    )


    /**
     * Timestamps become milliseconds and the image list is stored as one comma-joined string, e.g.
     * ["a", "b"] becomes "a,b".
     */
    internal fun getToDb(dto: NetworkPlaylistDto) = DbPlaylistDto(
        id = dto.id,
        createdAt = dto.createdAt.toMillis(),
        updatedAt = dto.updatedAt.toMillis(),
        createdBy = dto.createdBy,
        name = dto.name,
        ownerUserId = dto.ownerUserId,
        isPrivate = dto.isPrivate,
        isActive = dto.isRecordActive,
        imagesJoinedToString = dto.images.joinToString(",")
    )

    /**
     * Reverses the joining done by getToDb; the empty-string filter matters because splitting ""
     * yields [""], so a playlist stored with no images comes back with an empty list.
     */
    internal fun getToDomain(dto: DbPlaylistDto) = PlaylistEntity(
        id = dto.id,
        createdAt = dto.createdAt,
        updatedAt = dto.updatedAt,
        createdBy = dto.createdBy,
        ownerUserId = dto.ownerUserId,
        isPrivate = dto.isPrivate,
        isRecordActive = dto.isActive,
        name = dto.name,
        images = dto.imagesJoinedToString.split(",").filter { it.isNotEmpty() }

    )


    /**
     * Builds a domain entity straight from a network record without touching the database,
     * converting timestamps to milliseconds and keeping the image list as is.
     */
    private fun getToDto(dto: NetworkPlaylistDto) = PlaylistEntity(
        id = dto.id,
        createdAt = dto.createdAt.toMillis(),
        updatedAt = dto.updatedAt.toMillis(),
        createdBy = dto.createdBy,
        ownerUserId = dto.ownerUserId,
        isPrivate = dto.isPrivate,
        isRecordActive = dto.isRecordActive,
        name = dto.name,
        images = dto.images
    )




    override suspend fun observeLocal(sort: PlaylistsSort): Flow<List<PlaylistEntity>> =
        LocalPlaylistsFlow(
            flow = localDataSource.observe(getSqlQuery(sort)),
            repository = this,
        )


    /**
     * Emits Right(Unit) once each remote batch has been written locally, or Left with the error;
     * the playlist data itself is read through observeLocal.
     */
    override suspend fun observeRemote(): Flow<Either<Throwable, Unit>> =
        RemotePlaylistsFlow(
            flow = remoteDataSource.observe(userData.firebaseUid),
            repository = this,
        )


    override suspend fun setIsActive(
        item: PlaylistEntity,
        isActive: Boolean
    ): Either<Throwable, Void?> {
        val id = item.id
        val isActiveResult = remoteDataSource.setIsActive(id,isActive)
        // The local flag changes only after the remote call succeeds; on failure the throwable is
        // logged and returned while local data stays as it was.
        return when(isActiveResult){
            is Either.Left -> {
                error("setIsActive. $id isActive $isActive", isActiveResult.value)
                Either.Left(isActiveResult.value)
            }

            is Either.Right -> {
                log("setIsActive. Success => ${isActiveResult.value}")
                localDataSource.updateIsActive(id,isActive)

                isActiveResult
            }
        }
    }

    override suspend fun setUpdatedAt(
        id: String,
        time: Timestamp
    ): Either<Throwable, Void?> {
        val whenUpdatedAt = remoteDataSource.setUpdatedAt(id,time)

        // Same remote-then-local order as setIsActive; locally the time is stored as milliseconds.
        when(whenUpdatedAt){
            is Either.Left -> {
                error("setUpdatedAt: $id, $time", whenUpdatedAt.value)
            }
            is Either.Right -> {
                log("setUpdatedAt: Success => id $id, time $time")
                localDataSource.updateUpdatedTime(id,time.toMillis())
            }
        }


        return whenUpdatedAt
    }

    override suspend fun update(
        id: String,
        name: String,
        isPrivate: Boolean
    ): Either<Throwable, Void?> {
        val requestResult = remoteDataSource.updateNameAndIsPrivate(id,name,isPrivate)

        // Local name and privacy change only on remote success; either way the remote result is
        // returned as it came.
        when(requestResult){
            is Either.Left -> {
                error("update: $id name $name, isPrivate $isPrivate",requestResult.value)

            }
            is Either.Right -> {
                log("update. Success => $id name $name, isPrivate $isPrivate")
                localDataSource.updateNameAndIsPrivate(id,name,isPrivate)
            }
        }

        return requestResult
    }

    override suspend fun create(
        name: String,
        isPrivate: Boolean
    ): Either<Throwable, Unit> {
        val ownerUserId = userData.firebaseUid
        // Falls back to an empty owner name when there is no current user or no display name.
        val ownerName = userData.currentUser?.displayName ?: ""

        val createdResult = remoteDataSource.createPlaylist(
            name,
            ownerUserId,
            ownerName,
            isPrivate
        )
        when(createdResult){
            is Either.Left -> {
                error("create", createdResult.value)
                return Either.Left(createdResult.value)
            }
            is Either.Right -> {
                val value = createdResult.value
                log("create: Success => success ID ${value.id}")

                // The record returned by the remote source is inserted, not the arguments, so the
                // local row carries the id and timestamps that record holds.
                localDataSource.insert(
                    getToDb(value)
                )

                return Either.Right(Unit)
            }
        }
    }

    override suspend fun fetchByUserIdAndPlaylistName(playlistName: String): Either<Throwable, PlaylistEntity?> {

        val userId = userData.firebaseUid
        val fetchArrayIfThereIsSuchPlaylist = remoteDataSource.fetchByUserIdAndName(userId, playlistName)



        // Reads only the remote source and writes nothing locally; a missing playlist yields
        // Right(null) and errors pass through unchanged.
        return when(fetchArrayIfThereIsSuchPlaylist){
            is Either.Left -> {
                fetchArrayIfThereIsSuchPlaylist
            }
            is Either.Right -> {
                val result = fetchArrayIfThereIsSuchPlaylist.value

                Either.Right(result?.let {
                    getToDto(it)
                })
            }
        }
    }

}
