/*
 * Pages Firestore home-section documents into the list "home_data", ordered by the "sequence"
 * field, by passing the scope, database, query and those keys to AbsFirestoreQueryPager. Each
 * response goes from snapshot to NetworkHomeSectionDetails, then to domain items, which are saved
 * to the home-section table and returned. The last key is the stored id translated to its sequence
 * number. refresh stops current work and clears this list's page keys before loading again.
 */
package org.dalnovan.meditationmusic.paging

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.mm.common.domain.DtoItem
import com.mm.network.dto.NetworkHomeSectionDetails
import com.mm.network.source.toDomain
import download_manager.data.MmDatabase
import kotlinx.coroutines.CoroutineScope
import org.dalnovan.meditationmusic.common.extensions.getTimestampOrNull
import org.dalnovan.meditationmusic.model.QueryExtractors
import org.dalnovan.meditationmusic.ui.fragments.main.data.toDb

class HomeSectionsQueryPager(
    scope: CoroutineScope,
    db: MmDatabase,
    override val query: Query,
    override val itemCountPerRequest: Int = 15,
) :
    AbsFirestoreQueryPager(
        scope, db, "home_data", query, "sequence"
    ) {

    /**
     * A null snapshot yields an empty list. Missing fields fall back to defaults: -1 for sequence
     * and viewAllSeriesId, false for shuffled and hideViewAll, and an empty list for extraItems.
     */
    private fun QuerySnapshot?.getToItems(): List<NetworkHomeSectionDetails> {
        return this?.map {
            with(QueryExtractors) {
                NetworkHomeSectionDetails(
                    documentId = it.id,
                    backgroundColor = it.string("backgroundColor"),
                    cardType = it.string("cardType"),
                    categoryHeight = it.string("categoryHeight"),
                    categoryId = it.string("category_id"),
                    categoryName = it.string("category_name"),
                    extraItems = it.arrayOfLong("extraItems", emptyArray()).toList(),
                    publishStatus = it.getString("publishStatus"),
                    sequence = it.int("sequence", -1),
                    textColor = it.string("textColor"),
                    type = it.string("type"),
                    updatedAt = it.getTimestampOrNull("updated_at"),
                    viewAllSeriesId = it.long("viewAllSeriesId", -1),
                    shuffled = it.boolean("shuffled", false),
                    hideViewAll = it.boolean("hideViewAll", false),
                    dataSubscriptionType = it.string("dataSubscriptionType"),
                    description = it.string("description")
                )
            }
        } ?: emptyList()
    }

    // Home sections are ordered by "sequence", so the stored id is translated to its sequence value
    override val lastId: Long
        get() = super.lastId.run {
            // The DAO result is widened to Long so it can stand in for the id that super.lastId
            // would have returned.
            return db.homeSectionDetailsDao().getSequenceById(this).toLong()
        }

    /**
     * Items are written with insertOrReplace before they are returned, so a document already
     * stored under the same key is overwritten.
     */
    override suspend fun onResponse(snapshot: QuerySnapshot?): List<DtoItem> {
        val networkItems = snapshot.getToItems()
        val items = networkItems.map { it.toDomain }
        networkItems.forEach {
            msg("onResponse: ${it.documentId}")
        }
        db.homeSectionDetailsDao().insertOrReplace(items.map { it.toDb })
        return items
    }

    /**
     * The order matters: cancel any running load, delete the saved page keys for listId, then call
     * loadPage, so the new load finds no leftover keys for this list.
     */
    fun refresh() {
        cancel()
        db.pageKeysDao().clearAllByListId(listId)
        loadPage()
    }
}
