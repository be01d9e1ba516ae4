/*
 * Defines on-device storage for playlists: single-field updates keyed by playlist id, a bulk
 * upsert that takes a list of ObjectChange entries, and a Flow of rows for a raw
 * SupportSQLiteQuery.
 */
package org.dalnovan.meditationmusic.core.playlists.list.data.datasource

import androidx.sqlite.db.SupportSQLiteQuery
import com.mm.common.ObjectChange
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.DbPlaylistDto

interface PlaylistsLocalDataSource {
    suspend fun insert(item: DbPlaylistDto)
    suspend fun updateNameAndIsPrivate(id: String, name: String, isPrivate: Boolean)
    suspend fun updateIsActive(id: String, isActive: Boolean)
    suspend fun updateUpdatedTime(id: String, time: Long)
    fun observe(query: SupportSQLiteQuery): Flow<List<DbPlaylistDto>>
    suspend fun upsert(items: List<ObjectChange<DbPlaylistDto>>)
}
