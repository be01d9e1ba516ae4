/*
 * Reads series documents from a Firestore collection and turns each into a SeriesDto. Callers get
 * them wrapped in Resource, mapped to LibrarySeries for library screens, or as plain lists.
 * Lookups by several values split the ids into chunks of 10 and run one whereIn query per chunk,
 * then merge the pages. serieById and fetchByIds also write what they fetch into the local
 * SeriesDao cache, while the library methods only map remote results. Several methods switch to
 * Dispatchers.IO before querying.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.data

import com.google.firebase.firestore.QuerySnapshot
import org.dalnovan.meditationmusic.common.extensions.toSeriesModel
import org.dalnovan.meditationmusic.model.SeriesDto
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.mm.common.Loggable
import download_manager.data.dao.SeriesDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.model.LibrarySeries
import org.dalnovan.meditationmusic.model.isNotDraft

/**
 * A null snapshot yields an empty list, and documents whose subTitle is exactly "Loading…" are
 * dropped before any caller sees them.
 */
fun QuerySnapshot?.toSeriesModelList(): List<SeriesDto> =
    this?.map { it.toSeriesModel() }?.filter { it.subTitle != "Loading…" } ?: emptyList()

@Singleton
class SeriesRepository @Inject constructor(
    private val fireStore: FirebaseFirestore,
    private val seriesDao: SeriesDao
) : Loggable {

    // This is a getter, so a fresh CollectionReference is requested from Firestore on each access.
    internal val collectionSeries: CollectionReference get() = fireStore.collection(COLLECTION_SERIES)

    // Tasks.await blocks the calling thread until the query finishes; a failed query becomes an
    // empty list, which is still passed to insertOrReplace.
    private suspend fun getSeriesByCategoryId(id: String): List<SeriesDto> {
        val qs = runCatching {
            Tasks.await(collectionSeries.whereEqualTo(COLLECTION_SERIES_CAT_CAMEL, id).get())
        }.getOrNull()
        val list = qs.toSeriesModelList()
        seriesDao.insertOrReplace(list)
        return list
    }

    // Ids are queried 10 at a time, so 23 ids run three queries of 10, 10 and 3, and drafts are
    // dropped from each page. When a failure carries a message, only the first such message is
    // kept and the items gathered from the other chunks are discarded.
    private suspend fun seriesByCategoryIds(ids: List<String>): Resource<ArrayList<SeriesDto>> = withContext(Dispatchers.IO) {
        var failureMsg: String = ""
        val res = arrayListOf<SeriesDto>()
        // whereIn is queried with at most 10 values at a time
        ids.chunked(10).forEach { chunk ->
            runCatching {
                Tasks.await(collectionSeries.whereIn(COLLECTION_SERIES_CAT_CAMEL, chunk).get())
            }.onSuccess {
                it.toSeriesModelList().filter { it.isNotDraft() }.let { res.addAll(it) }
            }.onFailure {
                if (failureMsg.isEmpty()) failureMsg = it.message ?: ""
            }
        }
        if (failureMsg.isEmpty()) Resource.success(res) else Resource.error(failureMsg)
    }

    // Returns the query without running it, so callers can execute or observe it themselves.
    fun getQueryByCategoryId(categoryId: String): Query = collectionSeries.whereEqualTo(COLLECTION_SERIES_CAT_CAMEL, categoryId)

    // Each chunk of up to 10 ids is sent as Double values. A failing chunk overwrites failureMsg,
    // so the last failure decides the error and the successful results are dropped. Unlike the
    // category lookup, drafts are not filtered out here.
    suspend fun seriesByIdsLibrary(ids: List<Long>): Resource<List<LibrarySeries>> {
        val start = System.currentTimeMillis()
        msg("seriesByIds: start fetching ${ids.size}")
        val totalRes = mutableListOf<LibrarySeries>()
        var failureMsg: Resource<List<LibrarySeries>>? = null
        ids.chunked(10).forEach { chunk ->
            runCatching {
                collectionSeries.whereIn(KEY_SERIES_ID, chunk.map { it.toDouble() }).get().await()
            }.onSuccess {
                val pageRes = it.toSeriesModelList()
                totalRes.addAll(pageRes.toLibrarySeriesList())
            }.onFailure {
                failureMsg = Resource.error(it.message ?: "Failed to get series by ids")
            }
        }
        msg("seriesByIds: done fetching ${System.currentTimeMillis() - start} ${totalRes.size}")
        return failureMsg ?: Resource.success(totalRes)
    }

    // A failed chunk contributes an empty list instead of an error, so the result may be shorter
    // than ids. distinctBy keeps the first document per id across chunks, and the merged list is
    // cached even when it is empty.
    suspend fun fetchByIds(
        ids: List<Long>
    ): List<SeriesDto> {
        msg("fetchByIds: ${ids.size}")
        val res = ids.chunked(10).map { chunk ->
            msg("fetchByIds: chunk ${chunk.size} .... $chunk")
            val q = runCatching {
                collectionSeries
                    .whereIn(KEY_SERIES_ID, chunk.map { it.toDouble() })
                    .get()
                    .await()
            }.getOrNull()
            q.toSeriesModelList()
        }.flatten().distinctBy { it.id }

        msg("fetchByIds: result size ${res.size}")

        seriesDao.insertOrReplace(res)
        return res
    }

    suspend fun seriesForKeyAndValueLibrary(
        key: String,
        value: Any?,
        showHiddenInLib: Boolean,
    ): Resource<List<LibrarySeries>> = withContext(Dispatchers.IO) {
        msg("seriesForKeyAndValueLibrary: start. key $key, value $value")
        val queryResult = runCatching { collectionSeries.whereEqualTo(key, value).get().await() }
        if (queryResult.isSuccess) {
            val rawResult = queryResult.getOrNull().toSeriesModelList()
            rawResult.forEach {
                msg("seriesForKeyAndValueLibrary: ${it.title}... ${it.status}... isHiddenInLib: ${it.isHiddenInLib}")
            }
            // Drafts are always removed; series hidden in the library are removed only when
            // showHiddenInLib is false.
            val result = if (showHiddenInLib) {
                rawResult.filter { it.isNotDraft() }.toLibrarySeriesList()
            } else {
                rawResult.filter { it.isNotDraft() }.filterNot { it.isHiddenInLib }.toLibrarySeriesList()
            }
            Resource.success(result)
        } else {
            Resource.error(queryResult.exceptionOrNull()?.message ?: "Error fetching seriesForKeyAndValue")
        }
    }

    suspend fun seriesForLibrary(): Resource<List<LibrarySeries>> = withContext(Dispatchers.IO) {
        msg("seriesForLibrary: start")
        // Fetches every document in the collection with no server-side filter, then applies the
        // same draft and hidden filters locally.
        val queryResult = runCatching { collectionSeries.get().await() }
        if (queryResult.isSuccess) {
            val rawResult = queryResult.getOrNull().toSeriesModelList().filter { it.isNotDraft() }.filterNot { it.isHiddenInLib }
            Resource.success(rawResult.toLibrarySeriesList())
        } else {
            Resource.error(queryResult.exceptionOrNull()?.message ?: "Error fetching seriesForKeyAndValue")
        }
    }

    // A single id still goes through the chunked path, so drafts are excluded and the result is
    // wrapped in Resource.
    suspend fun seriesByCategoryId(id: String) = seriesByCategoryIds(listOf(id))

    suspend fun serieById(id: Long): Resource<SeriesDto> = withContext(Dispatchers.IO) {
        val result = runCatching {
            collectionSeries.whereEqualTo(KEY_SERIES_ID, id).get().await()
        }
        val res: Resource<SeriesDto> = if (result.isFailure) {
            Resource.error(result.exceptionOrNull()?.message ?: "Error fetching series by id $id")
        } else {
            val querySnapshot = result.getOrNull()
            if (querySnapshot == null) {
                Resource.error("Null series by id querySnapshot")
            } else {
                msg("serieById: $querySnapshot")
                val resultList = querySnapshot.toSeriesModelList()
                // Only the first matching document is used. It is written to the cache before
                // success is returned, and when nothing matches the result is an error rather than
                // null.
                val item = resultList.firstOrNull()
                msg("serieById: $item")
                if (item == null) Resource.error("Failed to get series by id $id")
                else {
                    seriesDao.insertOrReplace(item)
                    Resource.success(item)
                }
            }
        }
        msg("serieById: ${res.inspect()}")
        res
    }

    /**
     * Emits from the local cache only. Rows appear after serieById, fetchByIds or
     * getSeriesByCategoryId has stored them.
     */
    fun dbSeriesByIdObservable(id: Long): Flow<SeriesDto?> = seriesDao.observeById(id)

    // Copies only the listed display fields; any other SeriesDto field is not carried into
    // LibrarySeries.
    private fun getAsLibrarySeries(series: SeriesDto): LibrarySeries {
        return LibrarySeries(
            id = series.id,
            title = series.title,
            subTitle = series.subTitle,
            isPremium = series.isPremium,
            isSingle = series.isSingle,
            isNew = series.isNew,
            subCategoryColor = series.subCategoryColor,
            category = series.category,
            categoryDisplayName = series.categoryDisplayName,
            subCategory = series.subCategory,
            categoryColor = series.categoryColor,
            header = series.header,
            tags = series.tags
        )
    }

    private fun List<SeriesDto>.toLibrarySeriesList(): List<LibrarySeries> = map { getAsLibrarySeries(it) }

    companion object {
        private const val COLLECTION_SERIES = "series"
        private const val COLLECTION_SERIES_CAT = "series_cat"
        private const val COLLECTION_SERIES_CAT_CAMEL = "seriesCat"
        private const val DRAFT = "draft"
        private const val KEY_PUBLISH_STATUS = "publishStatus"
        private const val KEY_SERIES_ID = "seriesID"
        private const val KEY_IS_FEATURED = "isFeatured"
    }
}
