/*
 * Builds the home screen's list of sections from section details cached in Room, and gives each
 * section a pager that fills Room from Firestore. sectionsFlow watches the "home_data" rows and
 * turns them into Hero, Subscription, Loading, Tracks and Series sections. pagingDataFlow then
 * watches each section's own Room rows and sends the section again whenever its items change.
 * fetchSections clears the page keys and refreshes the top-level pager. The load methods pull
 * further pages through pagers held in innerPagers, which is keyed by section id and shared across
 * every re-mapping.
 */
package org.dalnovan.meditationmusic.fragments.main.data

import androidx.room.withTransaction
import com.google.firebase.firestore.FirebaseFirestore
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import com.mm.common.domain.enums.DataSubscriptionType
import com.mm.common.domain.enums.HomeSectionType
import download_manager.data.MmDatabase
import download_manager.data.dao.SeriesDao
import download_manager.data.dao.TracksDao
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
import org.dalnovan.meditationmusic.SubscriptionStatusUseCase
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository
import org.dalnovan.meditationmusic.paging.FirestoreByIdsPager
import org.dalnovan.meditationmusic.paging.FirestorePager
import org.dalnovan.meditationmusic.paging.HomeSectionsQueryPager
import org.dalnovan.meditationmusic.paging.SeriesQueryPager
import java.util.Collections

class HomeUseCaseImpl(
	private val scope: CoroutineScope,
	private val db: MmDatabase,
	private val seriesRepository: SeriesRepository,
	private val trackRepository: TrackRepository,
	private val tracksDao: TracksDao,
	private val seriesDao: SeriesDao,
	private val userData: UserData,
	private val purchaseManager: PurchaseManager,
	private val fireStore: FirebaseFirestore,
	subscriptionStatusUseCase: SubscriptionStatusUseCase
) : HomeUseCase, Loggable {

	/**
	 * transformLatest drops the earlier Room collection on each new subscription value and starts
	 * again. The value itself is ignored: toSections reads userData.isSubscribed instead. The
	 * state starts as an empty list and is collected Eagerly from construction.
	 */
	override val sectionsFlow: StateFlow<List<Section>> = subscriptionStatusUseCase.isSubscribedFlow()
		.transformLatest {
			db.homeSectionDetailsDao().sectionsByPageKeysObservable("home_data")
				.distinctUntilChanged()
				.map { list ->
					list.map { it.section?.toDomain }.toSections()
				}.flowOn(Dispatchers.IO)
				.apply { emitAll(this) }
		}
		.flowOn(Dispatchers.IO)
		.stateIn(scope, SharingStarted.Eagerly, listOf())

	/**
	 * Entries are only added, never removed here. So a section's pager, and any shuffled id order
	 * it got, lasts through later re-mappings and subscription changes.
	 */
	private val innerPagers = Collections.synchronizedMap(HashMap<Long, FirestorePager>())

	private fun getSectionPager() : HomeSectionsQueryPager {

		// Only documents whose publishStatus is "published" are paged into the sections table.
		val query = fireStore
			.collection("home_data_v2")
			.whereEqualTo("publishStatus", "published")


		return HomeSectionsQueryPager(
			scope = scope,
			db = db,
			query = query
		)
	}

	private val sectionsPager = getSectionPager()

	/**
	 * Holds jobs launched by pagingDataFlow so that fetchSections can cancel them before a
	 * refresh.
	 */
	private val observables = ArrayList<Job>()

	/**
	 * Each section's Room observable is collected until the next sections list or the end of
	 * collection. Every change sends the same mutable Section object again with its items replaced.
	 */
	override val pagingDataFlow: Flow<Section> = channelFlow {
		msg("[PAGING] -> enter channel flow")
		// collectLatest cancels the earlier coroutineScope when a new sections list arrives. That
		// cancels every per-section job launched in it. coroutineScope keeps each pass suspended
		// while those jobs run.
		sectionsFlow.collectLatest { sections -> coroutineScope {
			msg("[PAGING] -> main sections observable updated! [${sections.size}]")
			sections.forEach { section ->
				when (section) {
					is Section.Series -> {
						// Series sections are sent on every distinct change, with no check against
						// the items they already hold.
						observables += section.observable
							.distinctUntilChanged()
							.onEach { items ->
								section.items = items
								msg("[PAGING] -> send Series ${items.size} ID [${section.id}..${section.sectionDetails?.categoryName}]")
								send(section)
							}
							.flowOn(Dispatchers.IO)
							.launchIn(this)
					}
					is Section.Tracks -> {
						observables += section.observable
							.distinctUntilChanged()
							.onEach { items ->
								if (section.items != items) {
									section.items = items
									msg("[PAGING] -> send Tracks ${items.size} ID [${section.id}..${section.sectionDetails?.categoryName}]")
									send(section)
								}
							}
							.flowOn(Dispatchers.IO)
							.launchIn(this)
					}
					else -> {}
				}
			}
			}
		}
	}

	private fun List<HomeSectionDetails?>.toSections() : List<Section> {
		val sections = ArrayList<Section>()
		// Hero always sits at index 0. Subscription is put at index 1 only for users who are not
		// subscribed.
		sections.add(0, Section.Hero)
		if (!userData.isSubscribed) {
			sections.add(1, Section.Subscription)
		}

		// For example, a subscribed user gets [All, Subscribed], so sections marked Unsubscribed
		// are filtered out.
		val subscriptionTypes = ArrayList<DataSubscriptionType>().apply {
			add(DataSubscriptionType.All)
			if (userData.isSubscribed) add(DataSubscriptionType.Subscribed)
			else add(DataSubscriptionType.Unsubscribed)
		}
		msg("CANCELING PAGER JOBS")

		// Placeholders (null) are kept, real sections only if visible for the current subscription state
		this.filter {
			it == null || subscriptionTypes.contains(it.dataSubscriptionType)
		}.map {
			// Each null entry becomes a Loading placeholder in the same position.
			if (it == null) Section.Loading else {
				val sectionId = it.id.toString()
				when (it.type) {
					HomeSectionType.Tracks -> {
						// contains on a Map checks the keys. A pager is therefore created only the
						// first time a section id appears.
						if (!innerPagers.contains(it.id)) {
							// The order is shuffled only when the pager is created, not on each
							// re-mapping.
							val ids = if (it.shuffled) it.extraItems.shuffled() else it.extraItems
							innerPagers[it.id] = FirestoreByIdsPager(
								scope = scope,
								sectionId = sectionId,
								ids = ids,
								db = db
							) { _, list ->
								trackRepository.fetchByIds(list)
							}
						}

						// Reads Room rows stored under the section id as a string. This is the
						// same sectionId given to the pager that writes them.
						val observable = tracksDao.tracksByListIdObservable(sectionId)
							.map { list -> list.map { it.track } }

						Section.Tracks(
							details = it,
							observable = observable
						)
					}

					HomeSectionType.Series -> {
						if (!innerPagers.contains(it.id)) {
							val ids = if (it.shuffled) it.extraItems.shuffled() else it.extraItems
							innerPagers[it.id] = FirestoreByIdsPager(
								scope = scope,
								sectionId = sectionId,
								ids = ids,
								db = db
							) { _, list ->  seriesRepository.fetchByIds(list) }
						}

						val observable = seriesDao.seriesByListIdObservable(sectionId)
							.map { list -> list.map { it.series } }

						Section.Series(
							details = it,
							observable = observable
						)
					}

					// Category sections page a Firestore query by category id rather than a fixed
					// id list, but they are read back as Series.
					HomeSectionType.Category -> {
						if (!innerPagers.contains(it.id)) {
							val query = seriesRepository.getQueryByCategoryId(
								categoryId = it.categoryId
							)
							innerPagers[it.id] =
								SeriesQueryPager(
									scope = scope,
									db = db,
									sectionId = sectionId,
									query = query,
									seriesIdFieldName = "seriesID"
								)
						}

						val observable = seriesDao.seriesByListIdObservable(sectionId)
							.map { list -> list.map { it.series } }

						Section.Series(
							details = it,
							observable = observable
						)
					}

					else -> {
						// Any other section type maps to null and is removed by filterNotNull.
						null
					}
				}
			}
		}.filterNotNull()
			.apply { sections.addAll(this) }

		return sections
	}

	override suspend fun fetchSections() {
		purchaseManager.getPurchaseInfo()
		// The old per-section jobs are cancelled before the refresh, so none keep sending for the
		// previous list.
		observables.forEach { it.cancel() }
		observables.clear()
		// Clearing the page keys and refreshing the pager run in one Room transaction.
		db.withTransaction {
			db.pageKeysDao().clear()
			sectionsPager.refresh()
		}
	}

	override fun loadNextSectionsPage() {
		sectionsPager.loadPage()
	}

	override fun loadNextInnerPage(listId: Long) {
		// An id with no registered pager is ignored.
		innerPagers[listId]?.loadPage()
	}

	override fun reloadCached() {
		scope.launch(Dispatchers.IO) {
		}
	}
}
