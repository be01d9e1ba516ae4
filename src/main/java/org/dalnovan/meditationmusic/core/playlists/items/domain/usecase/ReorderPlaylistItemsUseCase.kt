/*
 * Reorders playlist items after a drag, given the list and the dragged item's new index.
 */
package org.dalnovan.meditationmusic.core.playlists.items.domain.usecase

import org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem

interface ReorderPlaylistItemsUseCase {
    suspend fun reOrder(items: List<PlaylistItemListItem>, draggedIndex: Int)
}
