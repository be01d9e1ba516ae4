/*
 * Declares the playlist operations callers depend on. Each one suspends and reports failure as a
 * Throwable on the left of an Either instead of throwing. observeLocal streams sorted entities,
 * while observeRemote streams only success or failure.
 */
package org.dalnovan.meditationmusic.core.playlists.list.data.repository

import arrow.core.Either
import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model.PlaylistsSort

interface PlaylistsRepository {

    suspend fun create(name: String, isPrivate: Boolean): Either<Throwable, Unit>

    /**
     * The Void? results carry no value, so callers only need to check Left versus Right.
     */
    suspend fun update(id: String, name: String, isPrivate: Boolean): Either<Throwable, Void?>

    suspend fun setUpdatedAt(id: String, time: Timestamp): Either<Throwable, Void?>

    suspend fun fetchByUserIdAndPlaylistName(playlistName: String): Either<Throwable, PlaylistEntity?>

    suspend fun setIsActive(item: PlaylistEntity, isActive: Boolean): Either<Throwable, Void?>

    suspend fun observeLocal(sort: PlaylistsSort): Flow<List<PlaylistEntity>>

    suspend fun observeRemote(): Flow<Either<Throwable, Unit>>
}
