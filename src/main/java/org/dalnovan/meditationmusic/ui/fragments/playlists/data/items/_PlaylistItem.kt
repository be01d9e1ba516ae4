/*
 * Maps a shared playlist item to its database DTO, passing the fields by position in the order of
 * the DTO constructor.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.items

import com.mm.common.domain.BasicPlaylistItem

import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto

val BasicPlaylistItem.toDb: DbPlaylistItemDto
    get() = DbPlaylistItemDto(id, userId, playlistId, trackId, order, isActive)
