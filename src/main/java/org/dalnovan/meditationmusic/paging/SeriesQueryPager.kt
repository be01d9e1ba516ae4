/*
 * Pages series for a caller-given list id and order key. Each Firestore response is turned into
 * SeriesDto objects with duplicate ids removed, saved to the series table with insertOrReplace,
 * and then returned to the caller.
 */
package org.dalnovan.meditationmusic.paging

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import download_manager.data.MmDatabase
import kotlinx.coroutines.CoroutineScope
import org.dalnovan.meditationmusic.model.SeriesDto
import org.dalnovan.meditationmusic.ui.fragments.main.data.toSeriesModelList

class SeriesQueryPager(
    coroutineScope: CoroutineScope,
    mmDb: MmDatabase,
    id: String,
    override val query: Query,
    override val orderByKey: String,
) :
    AbsFirestoreQueryPager(
        coroutineScope, mmDb, id, query, orderByKey
    ) {

    override suspend fun onResponse(snapshot: QuerySnapshot?): List<SeriesDto> {
        // distinctBy keeps the first of each id, so ids [3, 5, 3] become [3, 5].
        val seriesList = snapshot.toSeriesModelList().distinctBy { it.id }
        db.seriesDao().insertOrReplace(seriesList)
        return seriesList
    }
}
