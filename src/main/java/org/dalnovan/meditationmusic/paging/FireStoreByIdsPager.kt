/*
 * Pages through a fixed list of ids ten at a time, starting after the id of the last stored page
 * key, and fetches each slice through the loadNextPage callback. Loaded items are sorted back into
 * the order of the deduplicated id list, and the page counts as last when its final item is the
 * final id.
 */
package org.dalnovan.meditationmusic.paging

import com.mm.common.domain.DtoItem
import download_manager.data.MmDatabase
import kotlinx.coroutines.CoroutineScope

class FireStoreByIdsPager<D : DtoItem>(
    coroutineScope: CoroutineScope,
    val id: String,
    private val ids: List<Long>,
    mmDb: MmDatabase,
    val loadNextPage: suspend (CoroutineScope, List<Long>) -> List<D>

) : FirestorePager(coroutineScope, mmDb, id) {

    override suspend fun getPagingData():PagingData {
        val filterList = ids.distinct()
        val lastKeyId = lastId
        val newList = if (lastKeyId <= 0) {
            // When there is no stored key, the first ten ids form the page; for example, 25 ids
            // give indices 0 to 9.
            if (10 < filterList.size) filterList.subList(0, 10) else filterList
        } else {
            // If lastKeyId is not in the list, indexOf gives -1, so fromIndex is 0 and paging
            // starts again from the beginning; when lastKeyId sits at index 9 of 25 ids, the slice
            // is 10 to 19.
            val fromIndex = (filterList.indexOf(lastKeyId) + 1)
            val toIndex = (fromIndex + 10)

            val maxIndex = if (toIndex >= filterList.size) {
                filterList.size
            } else toIndex
            filterList.subList(fromIndex, maxIndex)
        }

        if (newList.isEmpty()) {
            return PagingData(emptyList(), true)
        }
        // position of each id in the requested order, used to sort the loaded page
        val indexedMap = filterList.withIndex().associate { it.value to it.index }

        val currentPageList = loadNextPage(scope, newList)
            .sortedBy {
                indexedMap[it.id]
            }

        val lastItem = currentPageList.lastOrNull()
        // If the callback returns nothing, or its last item is not the final id, the page is not
        // marked last.
        val isLast = lastItem?.id?.let {
            val lastId = filterList.last()
            lastId == it
        } ?: false
        return PagingData(currentPageList, isLast)
    }
}
