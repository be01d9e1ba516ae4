/*
 * Turns home section details cached in a Room database into a list of Section objects and pages
 * their contents in from Firestore. sectionsFlow watches the cached details and rebuilds the list
 * whenever the user state or the cache changes. Building the list also registers one inner pager
 * per section id, and pagingDataFlow watches each section's own database flow and re-sends the
 * section when its items change. fetchSections resets page keys, cancels the item observers, drops
 * the pagers and refreshes the sections pager. A Firestore snapshot listener calls it when exactly
 * one document changes, and the load methods then advance paging on demand.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.data

import com.mm.common.domain.HomeSectionDetails

import org.dalnovan.meditationmusic.model.DbHomeSectionDetails
import androidx.room.withTransaction
import com.google.firebase.firestore.FirebaseFirestore
import com.mm.common.Loggable
import com.mm.common.domain.enums.DataSubscriptionType
import com.mm.common.domain.enums.HomeSectionType
import download_manager.data.MmDatabase
import download_manager.data.dao.SeriesDao
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import org.dalnovan.meditationmusic.RxUserStateUseCase
import org.dalnovan.meditationmusic.UserState
import org.dalnovan.meditationmusic.core.common.DtoItemImpl
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.model.isNotDraft
import org.dalnovan.meditationmusic.paging.FireStoreByIdsPager
import org.dalnovan.meditationmusic.paging.FirestorePager
import org.dalnovan.meditationmusic.paging.HomeSectionsQueryPager
import org.dalnovan.meditationmusic.paging.SeriesQueryPager
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

/**
 * Both mappers pass fifteen fields by position, so they depend on the two constructors keeping the
 * same order; reordering same-typed parameters in either class would still compile but swap
 * values.
 */
internal val HomeSectionDetails.toDb get() = DbHomeSectionDetails(
    id,
    backgroundColor,
    cardType,
    categoryHeight,
    categoryId,
    categoryName,
    extraItems,
    sequence,
    textColor,
    type,
    viewAllSeriesId,
    shuffled,
    hideViewAll,
    dataSubscriptionType,
    description,
)

/**
 * Inverse of toDb, with the same positional order of the same fifteen fields.
 */
internal val DbHomeSectionDetails.toDomain get() = HomeSectionDetails(
    id,
    backgroundColor,
    cardType,
    categoryHeight,
    categoryId,
    categoryName,
    extraItems,
    sequence,
    textColor,
    type,
    viewAllSeriesId,
    shuffled,
    hideViewAll,
    dataSubscriptionType,
    description,
)

/**
 * Everything launched here, including the eager sectionsFlow collection, the snapshot listener's
 * coroutines and the inner pagers, runs in the injected scope; rxUserStateUseCase is only read in
 * init.
 */
class HomeUseCaseImpl(
    private val scope: CoroutineScope,
    private val db: MmDatabase,
    private val seriesRepository: SeriesRepository,
    private val tracksRepository: TracksRepository,
    private val seriesDao: SeriesDao,
    private val purchaseManager: PurchaseManager,
    private val fireStore: FirebaseFirestore,
    rxUserStateUseCase: RxUserStateUseCase
    ): HomeUseCase,Loggable {

    // Assigned once in init; the value starts as an empty list until the database first emits.
    override val sectionsFlow: StateFlow<List<Section>>

    // Maps a section id to the pager for that section's items. Entries are added by toSections,
    // read by loadNextInnerPage and dropped by fetchSections, and every access locks the map
    // because these run from different coroutines.
    private val innerPagers: HashMap<Long, FirestorePager> by lazy {
        HashMap()
    }
    // Created once; fetchSections refreshes this instance rather than replacing it.
    private val sectionsPager: HomeSectionsQueryPager = getSectionPager()

    private fun getSectionPager(): HomeSectionsQueryPager {
        return HomeSectionsQueryPager(scope, db, getSectionsQuery())
    }

    // Builds a fresh query over published documents on each call; the sections pager and the
    // snapshot listener each get their own copy.
    private fun getSectionsQuery() = fireStore.collection("home_data_v2")
        .whereEqualTo("publishStatus", "published")

    init {
        // transformLatest cancels the previous database observation on each new user state and
        // restarts it, so the subscription filtering in toSections always uses the latest state.
        // SharingStarted.Eagerly starts collecting at construction.
        sectionsFlow = rxUserStateUseCase.stateFlow.transformLatest { state ->
            emitAll(db
                .homeSectionDetailsDao()
                .sectionsByPageKeysObservable("home_data")
                .distinctUntilChanged()
                .map {
                    // A row whose section is null maps to null here, which toSections turns into
                    // Section.Loading.
                    it.map { it.section?.toDomain }.toSections(state)
                }
                .flowOn(Dispatchers.IO)
            )
        }
        .flowOn(Dispatchers.IO)
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

        // An error is only logged; the coroutine still runs and sees a null snapshot, so it does
        // nothing. A refetch happens only when a snapshot carries exactly one document change: one
        // edited document triggers it, while a first snapshot that adds 12 documents does not.
        getSectionsQuery().addSnapshotListener { snapshot, exception ->
            if (exception != null) log("SECTIONS REMOTE UPDATE FAILED: ${exception.message}")
            scope.launch(Dispatchers.IO) {
                if (snapshot?.documentChanges?.size == 1) {
                    log("SECTIONS REMOTE UPDATE")
                    fetchSections()
                }
            }
        }
    }

    // Jobs of the per-section item observers started in pagingDataFlow; the list is synchronized
    // so fetchSections can cancel them while new ones are added.
    private val observables = Collections.synchronizedList(mutableListOf<Job>())
    // The same Section object is sent again each time, with its items replaced in place, so
    // collectors see repeated emissions of one instance rather than new values.
    override val pagingDataFlow: Flow<Section> = channelFlow {
        msg("[PAGING] -> enter channel flow")
        // Section observers are launched in a child scope of this channel flow, so a new list or
        // the end of collection cancels them; their jobs are also kept in observables for
        // fetchSections to cancel.
        sectionsFlow.collectLatest { list -> coroutineScope {
            msg("[PAGING] -> main sections observable updated! [${list.size}]")
            list.forEach { section -> when(section) {
                is Section.Series -> {
                    // Series sections are re-sent on every distinct item list from the database.
                    observables += section
                        .observable
                        .distinctUntilChanged()
                        .onEach { list ->
                            section.items = list.toMutableList()
                            msg("[PAGING] -> send Series ${list.size} ID [${section.id}..${section.sectionDetails?.categoryName}]")
                            list.forEach { log("TST: ${it?.id} ${it?.title}")}
                            send(section)
                        }
                        .flowOn(Dispatchers.IO)
                        .launchIn(this)
                }
                is Section.Tracks -> {
                    observables += section
                        .observable
                        .distinctUntilChanged()
                        .onEach { list ->
                            if(section.items != list) {
                                section.items = list.toMutableList()
                                msg("[PAGING] -> send Tracks ${list.size} ID [${section.id}..${section.sectionDetails?.categoryName}]")
                                send(section)
                            }
                        }
                        .flowOn(Dispatchers.IO)
                        .launchIn(this)
                }
                else -> {}
            }}
        }}
    }

    // Hero is always first, and Subscription comes second only for a signed-in user who is not
    // subscribed. The remaining entries are kept when their subscription type is All or matches
    // the user. For example, a subscribed user allows [All, Subscribed], so an Unsubscribed
    // section is dropped, while an anonymous user gets no Subscription entry and allows [All,
    // Unsubscribed]. Null entries pass the filter and become Loading.
    private fun List<HomeSectionDetails?>.toSections(
        userState: UserState
    ): List<Section> {
        return ArrayList<Section>().apply {
            add(0, Section.Hero)
            if (!userState.isAnonymous && !userState.isSubscribed) add(1, Section.Subscription)
            val availableSubscriptions = arrayListOf<DataSubscriptionType>().apply {
                add(DataSubscriptionType.All)
                if (userState.isSubscribed) add(DataSubscriptionType.Subscribed)
                else add(DataSubscriptionType.Unsubscribed)
            }
            this@toSections.filter {
                it == null || availableSubscriptions.contains(it.dataSubscriptionType)
            }.map {
                if (it == null) Section.Loading
                else {
                    log("SEC: ${it.categoryName} ${it.type}")
                    val secId = it.id.toString()
                    when(it.type) {
                        HomeSectionType.Series -> {
                            // Check and insert happen under one lock so a section gets one pager
                            // even if two rebuilds overlap. The pager is kept across user-state
                            // changes until fetchSections clears the map.
                            synchronized(innerPagers) { if(!innerPagers.containsKey(it.id)) {
                                // The shuffled flag reorders extraItems only when the pager is
                                // created, so the order stays the same until fetchSections drops
                                // the pager.
                                innerPagers[it.id] = FireStoreByIdsPager(
                                    coroutineScope = scope,
                                    id = secId,
                                    ids = if(it.shuffled)it.extraItems.shuffled() else it.extraItems,
                                    mmDb = db,
                                    loadNextPage = { key, ids ->
                                        seriesRepository.fetchByIds(ids)
                                    }
                                )
                            }}
                            // Items come from the database rows stored under this section id, and
                            // rows without a series are dropped.
                            Section.Series(it,
                                seriesDao
                                    .seriesByListIdObservable(it.id.toString())
                                    .map {
                                        it.mapNotNull {
                                            it.series
                                        }
                                    }
                            )
                        }
                        HomeSectionType.Category -> {
                            val catId = it.categoryId
                            synchronized(innerPagers) { if(!innerPagers.containsKey(it.id)) {
                                // Category sections page a category query ordered by "seriesID"
                                // instead of a fixed id list.
                                innerPagers[it.id] = SeriesQueryPager(
                                    coroutineScope = scope, mmDb = db,
                                    id = secId,
                                    query = seriesRepository.getQueryByCategoryId(catId),
                                    orderByKey = "seriesID"
                                )
                            }}
                            Section.Series(it,
                                seriesDao
                                    .seriesByListIdObservable(it.id.toString())
                                    .map {
                                        // On top of the Series mapping, drafts are removed from
                                        // category results.
                                        it.mapNotNull {
                                            it.series
                                        }.filter {
                                            it.isNotDraft()
                                        }
                                    }
                            )
                        }
                        HomeSectionType.Tracks -> {
                            synchronized(innerPagers) { if(!innerPagers.containsKey(it.id))
                                // The lambda's result is the ids wrapped in DtoItemImpl, not the
                                // value returned by fetchByIds.
                                innerPagers[it.id] = FireStoreByIdsPager(
                                    scope,
                                    id = secId,
                                    ids = if(it.shuffled)it.extraItems.shuffled() else it.extraItems,
                                    mmDb = db,
                                    loadNextPage = { key, ids ->
                                        tracksRepository.fetchByIds(ids)
                                        ids.map { DtoItemImpl(it)}
                                    }
                                ) }
                            // A null list from the repository becomes empty, and null entries are
                            // removed.
                            Section.Tracks(it, tracksRepository.observeByListId(it.id.toString()).map { it.orEmpty().filterNotNull() })
                        }
                        else -> null
                    }
                }
            }.let {
                // Section types other than Series, Category and Tracks mapped to null above and
                // are dropped here.
                addAll(it.filterNotNull())
            }
        }
    }

    // Clearing page keys first lets the refreshed pagers start over. Cancelling observers and
    // clearing innerPagers before the refresh makes the next sectionsFlow emission build fresh
    // pagers, which also reshuffles shuffled sections. The pager refresh runs inside a Room
    // transaction.
    override suspend fun fetchSections() {
        db.pageKeysDao().clear()
        purchaseManager.getPurchaseInfo()
        synchronized(observables) {
            observables.forEach { it.cancel() }
        }
        observables.clear()
        synchronized(innerPagers) { innerPagers.clear() }
        db.withTransaction {
            sectionsPager.refresh()
        }
    }

    override fun loadNextInnerPage(listId: Long) {
        // The lookup holds the lock, but loadPage runs after it is released; an unknown listId
        // does nothing.
        synchronized(innerPagers) { innerPagers[listId] }?.loadPage()
    }
    override fun loadNextSectionsPage() { sectionsPager.loadPage() }
    override fun reloadCached() {
        scope.launch(Dispatchers.IO) {
        }
    }
}
