/*
 * Loads the series list for a library screen from SeriesRepository and exposes it filtered,
 * searched and ranked as LiveData. The query is chosen in init from saved-state arguments: either
 * section details or, when those are absent, a header name. getData runs the query on the IO
 * dispatcher, fills a shuffled items list, builds the filter choices once and then sets an ALL
 * filter. Setting that filter is what makes listDataObservable emit, because each new wrapper in
 * the filter state flow re-runs filtering over items. setFilter and setQuery only take effect
 * after that first wrapper exists, and getData also starts a timer that signals if no data
 * appeared within the wait.
 */
package org.dalnovan.meditationmusic.ui.fragments.library

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import com.mm.common.domain.enums.HomeSectionType
import download_manager.data.dao.PlayingTrackDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.isSuccess
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto
import org.dalnovan.meditationmusic.model.LibrarySeries
import org.dalnovan.meditationmusic.ui.fragments.library.filter.LibFilterItemType
import org.dalnovan.meditationmusic.ui.fragments.library.filter.LibraryFilter
import org.dalnovan.meditationmusic.ui.fragments.library.filter.toLibraryFilterItems
import org.dalnovan.meditationmusic.ui.fragments.main.data.SeriesRepository

/**
 * Built by injection, so every saved-state argument it reads must be present in the handle before
 * construction.
 */
class LibraryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val seriesRepository: SeriesRepository,
    playingTrackDao: PlayingTrackDao
) :
    ViewModel(), Loggable {

    /**
     * @property playingTrackObservable Observable that monitors of playing tack data.
     */
    val playingTrackObservable: LiveData<List<DbPlayingTrackDto>> = playingTrackDao.observePlayingTrack()

    /**
     * When this is null, init falls back to headerName to decide what getData queries.
     */
    private val homeSectionDetails: HomeSectionDetails? =
        savedStateHandle["sectionDetails"]
    private val headerName: String? = savedStateHandle["header_name"]

    /**
     * @property searchItemShownObservable Keeps track of whether search box should appear or hide
     */
    private val _searchItemShownObservable = MutableLiveData(false)
    val searchItemShownObservable: LiveData<Boolean> get() = _searchItemShownObservable

    /**
     * Stays null until getData finishes; while null, listDataObservable emits nothing and setQuery
     * is ignored. Because StateFlow skips values equal to the current one, assigning an equal
     * wrapper does not re-run filtering.
     */
    private val _filterObservable = MutableStateFlow<LibraryFilterWrapper?>(null)

    data class LibraryFilterWrapper(
        val filter: LibraryFilter,
        val query: String = "",
    )

    data class Field(val type: FieldType, val count: Int)
    /**
     * Holds the per-field match counts for one series during a search; toString leaves out the
     * series itself.
     */
    data class SearchItem(
        val series: LibrarySeries,
        val titleWords: Field,
        val subTitleWords: Field,
        val categoryWords: Field,
        val subCategoryWords: Field,
        val idWords: Field,
        val maxWordsCount: Int,
    ) {
        override fun toString(): String =
            "SearchItem(titleWords=$titleWords, subTitleWords=$subTitleWords, categoryWords=$categoryWords, subCategoryWords=$subCategoryWords, idWords=$idWords)"
    }

    enum class FieldType {
        Title, SubTitle, Category, SubCategory, Id
    }

    companion object {
        private const val FEATURED = "Featured"
        private const val SLEEP_MUSIC = "Sleep Music"
        private const val LIBRARY = "Library"

        /**
         * Milliseconds that startAwaitData waits before checking whether any data arrived.
         */
        private const val DATA_AWAIT_DELAY = 10_000L
    }

    /**
     * Null between signals: startAwaitData posts true or false and then resets to null 100 ms
     * later, so an observer sees each signal once.
     */
    private val _showNoDataForALongTimeDialog = MutableLiveData<Boolean?>(null)
    val showNoDataForALongTimeDialog: LiveData<Boolean?> = _showNoDataForALongTimeDialog
    //region Status Observable
    private val _listStateObservable = MutableStateFlow<Resource<List<LibrarySeries>>>(Resource.loading())
    val listStateObservable = _listStateObservable.asLiveData()

    /**
     * Shuffled copy of the last successful result, written on the main thread in getData. Changing
     * it does not trigger an emission by itself; it is read only when a filter wrapper is
     * processed.
     */
    internal val items = ArrayList<LibrarySeries>()

    val listDataObservable: LiveData<List<LibrarySeries>> = _filterObservable.flatMapLatest {
        flow {
            // ALL with an empty query emits a snapshot in the stored shuffled order and skips the
            // distinctBy in filtered.
            if (it?.filter == LibraryFilter.ALL && it.query.isEmpty()) {
                log("listDataObservable: SHUFFLE ALL")
                emit(items.toList())

            } else if (it?.filter != null) {
                log("listDataObservable: FILTER ALL")
                emit(filtered(it, items))
            }
        }
    }.asLiveData()

    /**
     * @property searchItemsObservable Contains list of items from which user can choose to filter results
     */
    private val _searchItemsObservable = MutableLiveData<List<LibraryFilter>>()
    val searchItemsObservable: LiveData<List<LibraryFilter>> get() = _searchItemsObservable

    private var filterListState: Parcelable? = null

    /**
     * Temporarily preserve transition state in RecyclerView.
     */
    private val transitionedItems = arrayListOf<Long>()
    fun hasDoneTransition(id: Long): Boolean {
        return transitionedItems.contains(id)
    }

    /**
     * Together with the two condition fields below, set once in init to select which repository
     * query getData runs.
     */
    private var isViewAll = false
    private var libraryWhrCondFieldName = ""
    private var libraryWhrCondFieldValue: Any? = null
    var isShowCategory = false

    init {
        if (homeSectionDetails == null) {
            // If homeSectionDetails is null then "headerName" is used.
            // Show all featured series
            when (headerName) {
                FEATURED -> {
                    libraryWhrCondFieldName = "isFeatured"
                    libraryWhrCondFieldValue = true
                }
                SLEEP_MUSIC -> {
                    // Show all sleep music series
                    libraryWhrCondFieldName = "seriesSubCategory"
                    libraryWhrCondFieldValue = SLEEP_MUSIC
                    isShowCategory = true
                }
                LIBRARY -> {
                    // View all items
                    isViewAll = true
                    isShowCategory = true
                }
            }
        } else {
            // Category names are shown unless the section is itself a category section.
            isShowCategory = homeSectionDetails.type != HomeSectionType.Category
            // With non-empty extraItems, getData fetches by those ids instead, so no condition is
            // needed.
            if (homeSectionDetails.extraItems.isEmpty()) {
                libraryWhrCondFieldName = "seriesCat"
                libraryWhrCondFieldValue = homeSectionDetails.categoryId
            }
        }
    }

    /**
     * Returns how many space-separated query tokens occur as case-insensitive substrings of
     * target. For example, query "deep sleep" against "Deep Sleep Music" gives 2, and "sleep
     * sleep" also gives 2 because repeated tokens are each counted. An empty target or a blank
     * query gives 0.
     */
    private fun calculateWordOccurrencesCount(query: String, target: String): Int {
        val searchedWords= query.trim().split(" ").filter { it.isNotEmpty() }
        var count = 0
        if (target.isNotEmpty() && searchedWords.isNotEmpty()) {
            for (word in searchedWords) {
                if (target.contains(word, ignoreCase = true))
                    count++
            }
        }
        return count
    }

    internal fun filtered(
        filterWrapper: LibraryFilterWrapper,
        originalList: List<LibrarySeries>
    ): List<LibrarySeries> {
        val targetList = arrayListOf<LibrarySeries>()

        msg("[---------------- FILTER BEGIN ----------------]")
        msg("[---------------- ${filterWrapper.filter.type} ----------------]")
        // Inside with, this.title in the lambdas is the filter's title, not the series title.
        with(filterWrapper.filter) {
            when (filterWrapper.filter.type) {
                LibFilterItemType.All -> targetList.addAll(originalList)
                LibFilterItemType.StartHere -> targetList.addAll(originalList.filter { !it.isPremium })
                LibFilterItemType.Category -> targetList.addAll(originalList.filter { it.categoryDisplayName == this.title })
                LibFilterItemType.SubCategory -> targetList.addAll(originalList.filter { it.subCategory == this.title })
                LibFilterItemType.Tag -> targetList.addAll(originalList.filter { it.tags.contains(this.title) })
            }
        }
        msg("[---------------- ${targetList.count()} ----------------]")
        val query = filterWrapper.query

        if (query.isNotEmpty()) {
            val foundWordsList = arrayListOf<SearchItem>()
            val occurrenceList = arrayListOf<Int>()
            targetList.forEach {
                val titleOccurrence = calculateWordOccurrencesCount(query, it.title)
                val subTitleOccurrence = calculateWordOccurrencesCount(query, it.subTitle)
                val categoryOccurrence = calculateWordOccurrencesCount(query, it.categoryDisplayName)
                val subCatOccurrence = calculateWordOccurrencesCount(query, it.subCategory)
                val idOccurrence = calculateWordOccurrencesCount(query, it.id.toString())
                // Only series that match at least one token in at least one field are kept for
                // ranking.
                if ((titleOccurrence > 0 || subTitleOccurrence > 0 ||
                            categoryOccurrence > 0 || subCatOccurrence > 0
                            || idOccurrence > 0
                            )
                ) {
                    // This scratch list is reused for each series only to compute maxWordsCount,
                    // the largest of the five field counts.
                    occurrenceList.clear()
                    occurrenceList.add(titleOccurrence)
                    occurrenceList.add(subTitleOccurrence)
                    occurrenceList.add(categoryOccurrence)
                    occurrenceList.add(subCatOccurrence)
                    occurrenceList.add(idOccurrence)
                    foundWordsList.add(
                        SearchItem(
                            it, Field(FieldType.Title, titleOccurrence),
                            Field(FieldType.SubTitle, subTitleOccurrence),
                            Field(FieldType.Category, categoryOccurrence),
                            Field(FieldType.SubCategory, subCatOccurrence),
                            Field(FieldType.Id, idOccurrence),
                            maxWordsCount = occurrenceList.max()
                        )
                    )
                }
            }
            // Orders by title matches from most to fewest; ties are then ordered by subtitle,
            // category, subcategory and id counts in ascending order.
            var sortedWordList=foundWordsList.sortedWith(compareByDescending<SearchItem> { it.titleWords.count }
                .thenBy { it.subTitleWords.count }
                .thenBy { it.categoryWords.count }
                .thenBy { it.subCategoryWords.count }
                .thenBy { it.idWords.count })

            // If the top item's best field count is lower than the bottom one's, the list is
            // re-sorted by best count. For example, a top item with a title count of 1 and a
            // bottom item with an id count of 3 triggers the re-sort. sortedByDescending is
            // stable, so items with equal counts keep their previous order.
            if ((sortedWordList.firstOrNull()?.maxWordsCount?:0)<(sortedWordList.lastOrNull()?.maxWordsCount?:0)){
                sortedWordList=sortedWordList.sortedByDescending { it.maxWordsCount }

            }
            // If nothing matched, the whole filtered list is returned instead of an empty one.
            // distinctBy keeps the first series seen for each id.
            return sortedWordList.map {
                it.series
            }.ifEmpty {
                targetList
            }.distinctBy {
                it.id
            }
        }
        return targetList.distinctBy { it.id }
    }

    private fun startAwaitData() {
        viewModelScope.launch {
            delay(DATA_AWAIT_DELAY)

            // Reads the LiveData's current value, which is present only once an observer has
            // started collection; null counts as no data.
            _showNoDataForALongTimeDialog.postValue(listDataObservable.value.isNullOrEmpty())
            delay(100)
            _showNoDataForALongTimeDialog.postValue(null)
        }
    }

    fun getCurrentFilter(): LibraryFilterWrapper? {
        return _filterObservable.value
    }

    /**
     * Repeated calls after a success do nothing. Otherwise each call restarts the timer, resets
     * the state to loading and launches a fresh query.
     */
    fun getData() {
        if (_listStateObservable.value.isSuccess()) {
            return
        }
        startAwaitData()
        _listStateObservable.value= Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val seriesExtraItems = homeSectionDetails?.extraItems

            // View-all uses the plain library query; otherwise explicit extraItems ids win over
            // the key and value condition set in init.
            val result = if (!isViewAll)
                if (!seriesExtraItems.isNullOrEmpty()) {
                    seriesRepository.seriesByIdsLibrary(seriesExtraItems.toList())
                } else {
                    seriesRepository.seriesForKeyAndValueLibrary(
                        key = libraryWhrCondFieldName,
                        value = libraryWhrCondFieldValue,
                        true
                    )
                }
            else
                seriesRepository.seriesForLibrary()

            // avoids iterating and setting search items upon filter page recreation,
            // so search items are initialised only once
            if (_searchItemsObservable.value == null && result.isSuccess()) {
                val filterItems = result.data.orEmpty().toLibraryFilterItems(homeSectionDetails)
                _searchItemsObservable.postValue(filterItems)
                msg("getData: search items ${filterItems.size}")
            }
            _listStateObservable.value = result
            if (result.isSuccess()) {
                // items is mutated on the main thread, where the LiveData collection reads it.
                withContext(Dispatchers.Main) {
                    items.clear()
                    items.addAll(result.data.orEmpty().shuffled())
                }
            }

            // Set after items is filled so the first emission sees the data. It is also set on
            // failure, in which case ALL emits whatever items already holds.
            _filterObservable.value = LibraryFilterWrapper(LibraryFilter.ALL, "")
        }
    }

    /**
     * Stores an opaque Parcelable so it outlives the view; this class never inspects it.
     */
    fun setFilterListState(listState: Parcelable?) {
        filterListState = listState
    }

    fun getFilterListState(): Parcelable? {
        return filterListState
    }

    /**
     * Adds each id once, so hasDoneTransition reports true from then on.
     */
    fun onTransitionDone(id: Long) {
        if (!transitionedItems.contains(id)) {
            transitionedItems.add(id)
        }
    }

    /**
     * sets [_filterObservable] by [LibraryFilter]
     */
    fun setFilter(filterItem: LibraryFilter?) {
        // A null filter is ignored, and the current query is carried over into the new wrapper.
        filterItem?.let {
            _filterObservable.value =
                LibraryFilterWrapper(it, _filterObservable.value?.query.orEmpty())
        }
    }

    /**
     * sets [_filterObservable] by query
     */
    fun setQuery(query: String) {
        // Has no effect until getData has set the first wrapper.
        _filterObservable.value?.let {
            val filter = it.filter
            if (filter != null) {
                _filterObservable.value = LibraryFilterWrapper(filter, query)
            }
        }
    }

    fun toggleSearchItemVisibilityState() {
        // A missing value counts as false, so the first toggle shows the search box.
        _searchItemShownObservable.value = !( _searchItemShownObservable.value?:false)
    }
}
