package org.dalnovan.meditationmusic.core.playlists.items.domain.repository

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

/**
 * Repository interface for managing playlist items.
 *
 * Provides operations for adding, querying, observing and updating playlist items both locally and
 * remotely. Suspending operations return functional [Either] types to represent success or failure.
 */
interface PlaylistItemsRepository {

    /** Observes changes to playlist items from the remote data source. */
    fun observeRemoteByPlaylistId(playlistId: String): Flow<Either<Throwable, Unit>>

    /**
     * Observes playlist items along with their track details from the local database.
     *
     * @param playlistId The ID of the playlist to observe.
     * @return A [Flow] emitting a list of pairs of track entity and associated playlist item DTO.
     */
    fun observeLocalByPlaylistId(
            playlistId: String
    ): Flow<List<Pair<TrackEntity, DbPlaylistItemDto>>>

    /**
     * Fetches track IDs from a playlist.
     *
     * @param playlistId The ID of the playlist.
     * @param limit Maximum number of track IDs to return.
     * @return A list of track IDs.
     */
    suspend fun fetchTrackIds(playlistId: String, limit: Int): List<Long>

    /**
     * Checks whether a specific track exists in the given playlist.
     *
     * @param playlistId The ID of the playlist.
     * @param trackId The ID of the track to check.
     * @return Either an error or a boolean result.
     */
    suspend fun contains(playlistId: String, trackId: Long): Either<Throwable, Boolean>

    /**
     * Adds a track to a playlist.
     *
     * @param userId The ID of the user.
     * @param playlistId The ID of the playlist.
     * @param trackId The ID of the track to add.
     * @return Either an error or Unit on success.
     */
    suspend fun add(userId: String, playlistId: String, trackId: Long): Either<Throwable, Unit>

    /**
     * Updates the order (positions) of existing playlist items.
     *
     * @param items The playlist items with updated position metadata.
     * @return Either an error or null on success.
     */
    suspend fun updateOrder(items: List<DbPlaylistItemDto>): Either<Throwable, Void?>

    /**
     * Sets the active state of a specific playlist item.
     *
     * @param playlistId The ID of the playlist.
     * @param itemId The ID of the playlist item.
     * @param isActive Whether the item should be active.
     * @return Either an error or null on success.
     */
    suspend fun setIsActive(
            playlistId: String,
            itemId: String,
            isActive: Boolean
    ): Either<Throwable, Void?>
}
