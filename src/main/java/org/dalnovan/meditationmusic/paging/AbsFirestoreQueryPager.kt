/*
 * Loads a Firestore query one page at a time, sorted by orderByKey and resuming after lastId, and
 * lets a subclass turn each snapshot into items. Paging is marked finished when a page comes back
 * with fewer items than were requested.
 */
package org.dalnovan.meditationmusic.paging

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.mm.common.Loggable
import com.mm.common.domain.DtoItem
import download_manager.data.MmDatabase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

abstract class AbsFirestoreQueryPager(
    coroutineScope: CoroutineScope,
    val database: MmDatabase,
    id: String,
    open val query: Query,
    open val orderByKey: String,
    open val itemCountPerRequest: Int = 10
) : FirestorePager(coroutineScope, database, id), Loggable {

    override suspend fun getPagingData(): PagingData {
        // A failed query is handed to onResponse as null
        val querySnapshot = try {
            // A lastId of 0 means nothing has loaded yet, so the first page is fetched without a
            // cursor.
            if (lastId == 0L) {
                msg("loadPage: initial load")
                query.limit(itemCountPerRequest.toLong())
                    .orderBy(orderByKey)
                    .get()
                    .await()
            } else {
                msg("loadPage: next page load AFTER $lastId")
                query.limit(itemCountPerRequest.toLong())
                    .orderBy(orderByKey)
                    .startAfter(lastId)
                    .get()
                    .await()
            }
        } catch (ex: CancellationException) {
            // Rethrown so coroutine cancellation still spreads rather than passing as a failed
            // query.
            throw ex
        } catch (ex: Throwable) {
            null
        }

        val list = onResponse(querySnapshot)
        msg("loadPage: count " + list.size)

        // With 10 per request, a 7-item page ends paging; a full 10-item page does not, so an
        // exact multiple needs one more empty request.
        return PagingData(list, list.size < itemCountPerRequest)
    }

     /**
      * Implementations must accept null, which every failed query produces.
      */
     abstract suspend fun onResponse(querySnapshot: QuerySnapshot?): List<DtoItem>

}
