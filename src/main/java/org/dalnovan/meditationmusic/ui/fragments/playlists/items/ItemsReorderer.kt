package org.dalnovan.meditationmusic.ui.fragments.playlists.items

import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalnovan.meditationmusic.model.PlaylistItem

@Singleton
class ItemsReorderer @Inject constructor() {

    private val reorderingList: ArrayList<PlaylistItem> = ArrayList()

    suspend fun reorder(
        items: List<PlaylistItem>,
        from: Int,
        to: Int
    ): List<PlaylistItem> = withContext(Dispatchers.IO) {
        // Every call copies `items` into the stored list before reordering it.
        reorderingList.clear()
        reorderingList.addAll(items)

        // Move the item from `from` to `to` by swapping adjacent elements
        if (from < to) {
            // For example, from=1, to=3 on [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B].
            for (i in from until to) {
                Collections.swap(reorderingList, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(reorderingList, i, i - 1)
            }
        }
        var item: PlaylistItem? = reorderingList.getOrNull(to)
        val leftItem = reorderingList.getOrNull(to - 1)
        val rightItem = reorderingList.getOrNull(to + 1)
        // Nothing changes when `to` is outside the list.
        item?.apply {
            // An item moved to the front gets the lowest order
            if (leftItem == null) {
                order = 0.0f
            } else if (rightItem == null) {
                order = leftItem.order + 1.0f
            } else {
                order = (leftItem.order + rightItem.order) / 2
            }
        }

        return@withContext reorderingList.toList()
    }
}
