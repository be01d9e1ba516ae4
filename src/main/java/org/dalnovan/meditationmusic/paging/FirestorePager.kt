/*
 * Keeps the ids of loaded items as ordered PageKey rows in the Room page-keys table for one
 * listId, and leaves the fetching of each page to getPagingData. loadPage runs at most one IO job
 * at a time. The job stops early when the last stored key already reports the end of pagination;
 * otherwise it stores one key per item, with orders continuing from the current row count. After a
 * page that is not the last, a placeholder key is inserted, and it is deleted in the same
 * transaction that writes the next page's keys.
 */
package org.dalnovan.meditationmusic.paging

import androidx.room.withTransaction
import com.mm.common.Loggable
import download_manager.data.MmDatabase
import download_manager.data.dao.PageKeysDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class FirestorePager(
    val scope: CoroutineScope,
    val db: MmDatabase,
    val listId: String
) : Loggable {
    /**
     * Placeholder keys this instance has inserted; setIsLoading(false) deletes exactly these rows
     * and then empties the list.
     */
    private var loadingKeys: ArrayList<PageKey> = arrayListOf()
    private var job: Job? = null

    private fun getKeysCount() = pagedKeysDao.countByListId(listId)

    protected open val lastId: Long
        get() {
            return getLastPageKey()?.id ?: 0
        }

    private val pagedKeysDao: PageKeysDao get() = db.pageKeysDao()

    private fun getLastPageKey(): PageKey? {
        return pagedKeysDao.getLastKeyByListId(listId)
    }

    private fun internalLoadPage() :Job {
        val runningJob = job
        // Repeated calls during a load get the same job back, so the same page is not fetched
        // twice.
        if (runningJob != null && runningJob.isActive) {
            msg("page is loading. Skip")
            return runningJob
        }
        val newJob = scope.launch(Dispatchers.IO) {
            val currentLastPageKey = getLastPageKey()
            if (currentLastPageKey?.endOfPaginationReached == true) {
                setIsLoading(false)
                msg("loadNextPage: this list is fully downloaded")
                return@launch
            }
            val pagingData = getPagingData()
            val data = pagingData.items
            msg("loadNextPage: done...... ${data.size}")

            // Orders continue from the number of rows stored for this list; with 20 rows and 10
            // new items, the keys get orders 21 to 30.
            var order = getKeysCount()
            val newKeys = arrayListOf<PageKey>()
            data.forEach {
                order++
                msg("loadNextPage: order $order")
                // Every key carries the page's end flag, so the last stored key tells the next
                // call whether to stop.
                newKeys.add(PageKey(listId, it.id, order, pagingData.endOfPaginationReached))
            }
            if (newKeys.isEmpty()) {
                //this case when all ids are loaded
                setIsLoading(false)
                return@launch
            }

            msg("loadNextPage: done -> keys ${newKeys.size}")
            // Placeholders are removed and the new keys inserted in one transaction, so the table
            // changes in a single commit.
            db.withTransaction {
                setIsLoading(false)
                pagedKeysDao.insertOrReplace(newKeys)
            }

            if (!pagingData.endOfPaginationReached)
                // The placeholder goes one order after the page's last key, with id -1.
                setIsLoading(true, order + 1)
        }
        job = newJob

        return  job!!
    }


    /**
     * With isInitial, a second placeholder with id -2 is added one order later.
     */
    private suspend fun setIsLoading(isLoading: Boolean, order: Int = 0, id :Long = -1L, isInitial:Boolean = false) {
        if (isLoading) {
            loadingKeys.add(PageKey(listId, id, order))
            if (isInitial) {
                loadingKeys.add(PageKey(listId, -2L, order + 1))
            }
            pagedKeysDao.insertOrReplace(loadingKeys)
        } else {
            pagedKeysDao.delete(*loadingKeys.toTypedArray())
            loadingKeys.clear()
        }
    }

    /**
     * Cancels only a job that is still active; a finished job or no job is left alone.
     */
    fun cancel() {
        val runningJob = job
        if (runningJob != null && runningJob.isActive) {
            runningJob.cancel()
        }
    }

    /**
     * Loads the next page: its items and whether the end of pagination is reached
     * **/
    protected abstract suspend fun getPagingData(): PagingData


    fun loadPage(): Job {
        return internalLoadPage()
    }
}
