package org.dalnovan.meditationmusic.core.playlists.items.domain.entity

import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

/**
 * Represents an item in a playlist.
 *
 * This data class pairs a [TrackEntity] with its associated [DbPlaylistItemDto] from a playlist,
 * encapsulating both the track metadata and how it's related to playlists.
 *
 * @property track The entity representing the track itself.
 * @property item The playlist item DTO containing metadata about the track's association to the
 * playlist.
 */
data class PlaylistItemListItem(val track: TrackEntity, val item: DbPlaylistItemDto)
