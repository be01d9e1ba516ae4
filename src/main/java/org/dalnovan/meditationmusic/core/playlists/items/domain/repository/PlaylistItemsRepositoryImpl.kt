/*
 * Keeps a playlist's items in step between a remote source and a local store, with track details.
 * Writes, lookups and order changes go straight to the remote data source. Remote item emissions
 * become local upserts, and reads pair stored items with their tracks. Remote failures come back
 * as the Left of Either, except for fetchTrackIds, which returns a plain list.
 */
package org.dalnovan.meditationmusic.core.playlists.items.domain.repository

import arrow.core.Either
import com.mm.common.ObjectChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.dalnovan.meditationmusic.core.common.toDomain
import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsLocalDataSource
import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsRemoteDataSource
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.NetworkPlaylistItemDto
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

internal class PlaylistItemsRepositoryImpl(
    private val remoteDataSource: PlaylistItemsRemoteDataSource,
    private val localDataSource: PlaylistItemsLocalDataSource,
    private val tracksRepository: TracksRepository,
) : PlaylistItemsRepository {
    /**
     * The remote result value is dropped, so callers only learn whether the add succeeded or which
     * Throwable it failed with.
     */
    override suspend fun add(
        userId: String,
        playlistId: String,
        trackId: Long,
    ): Either<Throwable, Unit> = remoteDataSource.add(userId, playlistId, trackId).map { Unit }

    override suspend fun contains(
        playlistId: String,
        trackId: Long,
    ): Either<Throwable, Boolean> = remoteDataSource.contains(playlistId, trackId)

    override suspend fun fetchTrackIds(
        playlistId: String,
        limit: Int
    ): List<Long> = remoteDataSource.fetchTrackIds(playlistId, limit)

    override fun observeLocalByPlaylistId(
        playlistId: String
    ): Flow<List<Pair<TrackEntity, DbPlaylistItemDto>>> =
        localDataSource.observe(playlistId)
            .map { it.mapNotNull { item -> item.toDomain?.let { track -> track to item.item } } }

    // Loads the tracks of the remote items, then stores the items locally.
    override fun observeRemoteByPlaylistId(playlistId: String): Flow<Either<Throwable, Unit>> =
        remoteDataSource.observeAllByPlaylistId(playlistId).map { items ->
            items.map { items ->
                tracksRepository
                    .fetchByIds(items.map { it.trackId })

                // Each network item is paired with its remote change type after toDb, so the local
                // source gets the kind of change, not just the data.
                items
                    .forEach { dto ->
                        localDataSource.upsert(
                            items =
                                items.map { item -> ObjectChange(item.toDb(playlistId), item.changeType) }
                        )
                    }
            }
        }

    /**
     * Only the remote source is given the new order here.
     */
    override suspend fun updateOrder(items: List<DbPlaylistItemDto>) =
        remoteDataSource.updateOrder(items)

    override suspend fun setIsActive(
        playlistId: String,
        itemId: String,
        isActive: Boolean
    ): Either<Throwable, Void?> =
        remoteDataSource.setIsActive(playlistId, itemId, isActive)

    /**
     * Takes playlistId from the caller rather than from the DTO, and carries isRecordActive over
     * as isActive.
     */
    private fun NetworkPlaylistItemDto.toDb(playlistId: String) =
        DbPlaylistItemDto(
            id = id,
            userId = userId,
            playlistId = playlistId,
            trackId = trackId,
            order = order,
            isActive = isRecordActive,
        )
}
