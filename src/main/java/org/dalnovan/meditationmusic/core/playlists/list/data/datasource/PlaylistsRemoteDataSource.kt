/*
 * Defines playlist access in Firestore. Each call returns an arrow Either whose left side holds
 * the Throwable, so callers branch on the result rather than catching exceptions.
 */
package org.dalnovan.meditationmusic.core.playlists.list.data.datasource

import arrow.core.Either
import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.NetworkPlaylistDto

interface PlaylistsRemoteDataSource {
    /**
     * The right side is nullable, so a successful lookup can still carry no playlist.
     */
    suspend fun fetchByUserIdAndName(userId: String, playlistName: String): Either<Throwable, NetworkPlaylistDto?>
    fun observe(userId: String): Flow<Either<Throwable, List<NetworkPlaylistDto>>>
    suspend fun createPlaylist(
        playlistName: String,
        userId: String,
        creator: String,
        isPrivate: Boolean,
    ): Either<Throwable, NetworkPlaylistDto>
    /**
     * Void? on the right only signals that the write completed; no data comes back.
     */
    suspend fun updateNameAndIsPrivate(id: String, name: String, isPrivate: Boolean): Either<Throwable, Void?>
    suspend fun setIsActive(id: String, isActive: Boolean): Either<Throwable, Void?>
    /**
     * The remote side takes a Firebase Timestamp, while local storage keeps a Long.
     */
    suspend fun setUpdatedAt(id: String, timeStamp: Timestamp): Either<Throwable, Void?>
}
