package org.dalnovan.meditationmusic.core.playlists.items.domain.usecase

import com.google.firebase.Timestamp
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto
import org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem
import org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepository
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository

class ReorderPlaylistItemsUseCaseImpl(
    private val playlistsRepository: PlaylistsRepository,
    private val itemsRepository: PlaylistItemsRepository
) : ReorderPlaylistItemsUseCase, Loggable {
    /**
     * Returns copies of only the items whose order must be written; empty means nothing to save.
     */
    private fun findUpdatedItems(
        items: List<PlaylistItemListItem>,
        draggedIndex: Int
    ): ArrayList<DbPlaylistItemDto> {
        val updatedItems = arrayListOf<DbPlaylistItemDto>()
        val previousItem = items.getOrNull(draggedIndex - 1)?.item
        val itemDragged = items.getOrNull(draggedIndex)?.item
        val nextItem = items.getOrNull(draggedIndex + 1)?.item

        // An out-of-range draggedIndex gives null here, so nothing is changed.
        if (itemDragged != null) {
            // Examples: neighbours 50 and 100 give 75; last after 200 gives 250; first before
            // 50 gives 49.99. A single-item list gets no positional change.
            if (nextItem != null && previousItem != null) {
                //item is being moved to any position that is not first or last position
                addItemWithChangedOrder(
                    items = updatedItems,
                    //any value which will make this item order to be: previousItem.order < itemDragged.order < nextItem.order
                    value = (previousItem.order + nextItem.order) / 2f,
                    item = itemDragged
                )
            } else if (nextItem == null && previousItem != null) {
                //item is being moved to the last position
                addItemWithChangedOrder(
                    items = updatedItems,
                    value = previousItem.order + 50f,
                    item = itemDragged
                )
            } else if (nextItem != null) {
                //item is being moved to the first position
                addItemWithChangedOrder(
                    items = updatedItems,
                    value = nextItem.order - 0.01f,
                    item = itemDragged
                )
            }

            //Order is regenerated when the first item has order 0 or two neighbouring items share the same order
            val startingValue = items.firstOrNull()?.item?.order ?: 1f
            var previousValue = 0f
            // -1 means no regeneration yet; once set, later duplicates are not checked again.
            var itemsChangedStartingIndex = if (startingValue == 0f) 0 else -1
            items.forEachIndexed { index, item ->
                if (itemsChangedStartingIndex == -1 && previousValue == item.item.order) {
                    //Previous item has the same order - regenerate values for this and the rest of the items
                    if (draggedIndex >= index) updatedItems.clear()
                    // The dragged item's computed order is dropped only when it is regenerated
                    // below; otherwise it is saved along with the regenerated items.
                    itemsChangedStartingIndex = index
                }

                if (itemsChangedStartingIndex != -1) {
                    //Each regenerated item gets the previous item's order plus 50
                    addItemWithChangedOrder(
                        items = updatedItems,
                        value = previousValue + 50f,
                        item = item.item
                    )
                }
                // A regenerated item's new order is the base for the next one.
                previousValue = if (itemsChangedStartingIndex != -1) previousValue + 50f else item.item.order
            }
        }

        return updatedItems
    }

    private fun addItemWithChangedOrder(
        items: ArrayList<DbPlaylistItemDto>,
        value: Float,
        item: DbPlaylistItemDto?
    ) {
        if (item != null) {
            // copy leaves every other field of the item unchanged.
            items.add(item.copy(order = value))
        }
    }

    /**
     * Ids come from every passed item, whether or not its order changed.
     */
    override suspend fun reOrder(items: List<PlaylistItemListItem>, draggedIndex: Int) {
        //Remember playlist ids of all changed items so Playlist.updatedAt property could
        //be updated for all of them.
        val changedPlaylistIds = items.map { it.item.playlistId }.distinct()

        //Collect all items whose order has to change so Remote/Local database can be updated
        //accordingly.
        val updatedItems = findUpdatedItems(items, draggedIndex)

        // No writes at all, including updatedAt, when no order changed.
        if (updatedItems.isEmpty()) {
            return
        }

        //Item order has been changed. Update every item that has different order.
        //This is done by providing List<DbPlaylistItemDto>,
        //so only items with changed order are updated in database(local and remote).
        itemsRepository.updateOrder(updatedItems)

        //Update `updatedAt` property on all playlists which had at least one of its item's order changed
        changedPlaylistIds.forEach { playlistId ->
            playlistsRepository.setUpdatedAt(
                id = playlistId,
                time = Timestamp.now()
            )
        }
    }
}
