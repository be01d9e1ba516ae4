/*
 * Remote operations on playlist items: observing a playlist's items, adding a track, checking
 * membership, toggling an item's active flag, reordering and fetching track ids. All calls except
 * fetchTrackIds report failure through the Left side of an Either; fetchTrackIds returns a plain
 * list.
 */
package org.dalnovan.meditationmusic.core.playlists.items.data.datasource

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.NetworkPlaylistItemDto

interface PlaylistItemsRemoteDataSource {
    fun observeAllByPlaylistId(playlistId: String): Flow<Either<Throwable, List<NetworkPlaylistItemDto>>>

    suspend fun add(
        userId: String,
        playlistId: String,
        trackId: Long
    ): Either<Throwable, NetworkPlaylistItemDto?>

    suspend fun contains(playlistId: String, trackId: Long): Either<Throwable, Boolean>

    suspend fun setIsActive(
        playlistId: String,
        itemId: String,
        isActive: Boolean
    ): Either<Throwable, Void?>

    /**
     * Takes the local row type, whose order field carries the position to write for each item.
     */
    suspend fun updateOrder(
        items: List<DbPlaylistItemDto>,
    ): Either<Throwable, Void?>

    suspend fun fetchTrackIds(
        playlistId: String,
        limit: Int,
    ): List<Long>
}
