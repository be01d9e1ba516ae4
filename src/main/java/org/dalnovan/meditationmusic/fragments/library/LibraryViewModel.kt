/*
 * Loads a list of library series for one screen and narrows it by a chosen filter and search text.
 * The init block reads the saved-state arguments once to decide how getData queries the
 * repository: all series, a field and value match, or a list of ids from the section details.
 * getData runs that query on the IO dispatcher and stores the result in a state flow. It builds
 * the filter items from the first successful load, then resets the filter wrapper to ALL, which
 * makes listDataObservable recompute through filtered. setQuery only has an effect once a filter
 * exists, set by getData or setFilter, and a timed check posts a one-shot flag if the list is
 * still empty.
 */
package org.dalnovan.meditationmusic.fragments.library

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
import download_manager.data.dao.PlayingTrack
import download_manager.data.dao.PlayingTrackDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.isSuccess
import org.dalnovan.meditationmusic.fragments.library.filter.LibFilterItemType
import org.dalnovan.meditationmusic.fragments.library.filter.LibraryFilter
import org.dalnovan.meditationmusic.fragments.library.filter.toLibraryFilterItems
import org.dalnovan.meditationmusic.fragments.main.data.SeriesRepository
import org.dalnovan.meditationmusic.model.LibrarySeries

class LibraryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val seriesRepository: SeriesRepository,
    playingTrackDao: PlayingTrackDao
) : ViewModel(), Loggable {
    /**
     * Used only when there are no section details; it selects the query by matching the companion
     * constants.
     */
    private val headerName = savedStateHandle.get<String>("header_name")
    private val homeSectionDetails: HomeSectionDetails? = savedStateHandle.get<HomeSectionDetails>("sectionDetails")
    var filterListState: Parcelable? = null
    private var isViewAll = false
    /**
     * Passed with the value below to seriesForKeyAndValueLibrary; both stay "" and null when the
     * header matches no constant and there are no section details.
     */
    private var libraryWhrCondFieldName: String = ""
    private var libraryWhrCondFieldValue: Any? = null
    /**
     * Set true for Sleep Music, Library and any section whose type is not Category.
     */
    var isShowCategory = false

    val playingTrackObservable: LiveData<List<PlayingTrack>> = playingTrackDao.observePlayingTrack()

    private val _searchItemShownObservable =
        MutableLiveData(false)

    /**
     * A data class, so a MutableStateFlow holding it ignores a new wrapper equal to the current
     * one; setting the same filter and query again does not rerun filtering.
     */
    data class LibraryFilterWrapper(
        val filter: LibraryFilter,
        val query: String = ""
    )
    /**
     * Null until getData finishes or setFilter runs, and while null listDataObservable emits
     * nothing.
     */
    private val _filterObservable = MutableStateFlow<LibraryFilterWrapper?>(null)

    private val _showNoDataForALongTimeDialog = MutableLiveData<Boolean?>(null)
    val showNoDataForALongTimeDialog: LiveData<Boolean?> = _showNoDataForALongTimeDialog

    /**
     * Starts as loading; getData treats only a success value as already loaded.
     */
    internal val _listStateObservable = MutableStateFlow<Resource<List<LibrarySeries>>>(Resource.loading())

    /**
     * Each new wrapper cancels the previous inner flow. The list is read as a snapshot when the
     * wrapper changes, so a new list alone does not re-emit; getData therefore sets the wrapper
     * after the list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val listDataObservable: LiveData<List<LibrarySeries>> = _filterObservable.flatMapLatest { filterWrapper ->
        filterWrapper?.let {
            flow {
                // ALL with an empty query passes the list through unchanged, skipping filtered and
                // leaving wordCounts as they are.
                if ((it.filter == LibraryFilter.ALL) && it.query.isEmpty()) {
                    emit(_listStateObservable.value.data ?: emptyList())
                } else {
                    it.let { wrapper ->
                        emit(filtered(wrapper, _listStateObservable.value.data ?: emptyList()))
                    }
                }
            }
        } ?: emptyFlow()
    }.asLiveData()

    private val _searchItemsObservable = MutableLiveData<List<LibraryFilter>>()

    init {
        when (homeSectionDetails) {
            null -> {
                when (headerName) {
                    FEATURED -> {
                        libraryWhrCondFieldName = "isFeatured"
                        libraryWhrCondFieldValue = true
                    }

                    SLEEP_MUSIC -> {
                        libraryWhrCondFieldName = "seriesSubCategory"
                        libraryWhrCondFieldValue = SLEEP_MUSIC
                        isShowCategory = true
                    }

                    LIBRARY -> {
                        isViewAll = true
                        isShowCategory = true
                    }
                }
            }

            else -> {
                // Category sections hide the category column; every other section type shows it.
                isShowCategory = homeSectionDetails.type != HomeSectionType.Category

                // With extra items, getData loads by those ids instead, so the field name stays
                // empty.
                if (homeSectionDetails.extraItems.isEmpty()) {
                    libraryWhrCondFieldName = "seriesCat"
                    libraryWhrCondFieldValue = homeSectionDetails.categoryId
                }
            }
        }
    }

    /**
     * Adds matches to targetSeries.wordCounts rather than returning a number, so the caller must
     * reset the count before scoring the first field.
     */
    private fun calculateWordOccurrencesCount(
        query: String,
        target: String,
        targetSeries: LibrarySeries
    ) {
        // Each query word adds at most 1 per field, matched case-insensitively. With query "deep
        // sleep", title "Deep Sleep Music" adds 2 and a subtitle of "sleep" adds 1, for 3.
        // Empty words from consecutive spaces are skipped.
        query.trim().split(" ").filter { it.isNotEmpty() }.forEach { word ->
            if (target.isNotBlank() && target.isNotEmpty() && target.contains(word, true)) {
                targetSeries.wordCounts++
            }
        }
    }

    /**
     * Works in two stages: keep series matching the filter type, then, if there is a query, keep
     * only those scoring above zero. The sorted copy at the end feeds only the log messages; the
     * returned list keeps originalList order.
     */
    internal fun filtered(
        wrapper: LibraryFilterWrapper,
        originalList: List<LibrarySeries>
    ): List<LibrarySeries> {
        val filtered = mutableListOf<LibrarySeries>()
        val initiallyFiltered = mutableListOf<LibrarySeries>()
        val filter = wrapper.filter
        msg("[---------------- FILTER BEGIN ----------------]")
        msg("[---------------- ${wrapper.filter.type} ----------------]")
        when (filter.type) {
            LibFilterItemType.All -> initiallyFiltered.addAll(originalList)
            // StartHere keeps only the non-premium series.
            LibFilterItemType.StartHere -> initiallyFiltered.addAll(originalList.filter { !it.isPremium })
            // Category compares categoryDisplayName with the filter title; SubCategory and Tag
            // compare subCategory and tags with the same title.
            LibFilterItemType.Category -> initiallyFiltered.addAll(originalList.filter {
                it.categoryDisplayName == filter.title
            })

            LibFilterItemType.SubCategory -> initiallyFiltered.addAll(originalList.filter { it.subCategory == filter.title })
            LibFilterItemType.Tag -> initiallyFiltered.addAll(originalList.filter {
                it.tags.contains(filter.title)
            })
            else -> {
                // nothing to filter
            }
        }
        msg("[---------------- ${initiallyFiltered.size} ----------------]")
        val query = wrapper.query
        // For query "rain", a series titled "Rain Sounds" scores 1 and stays, while one with no
        // field containing "rain" scores 0 and is dropped.
        if (query.isNotEmpty()) {
            // The series objects are the same ones held in _listStateObservable, so counts from
            // the previous query must be cleared first.
            initiallyFiltered.forEach {  librarySeries ->
                librarySeries.wordCounts = 0
                query.let {
                    calculateWordOccurrencesCount(
                        query,
                        librarySeries.title,
                        librarySeries
                    )
                    calculateWordOccurrencesCount(
                        query,
                        librarySeries.subTitle,
                        librarySeries
                    )
                    calculateWordOccurrencesCount(
                        query,
                        librarySeries.category,
                        librarySeries
                    )
                    calculateWordOccurrencesCount(
                        query,
                        librarySeries.subCategory,
                        librarySeries
                    )
                    // The id is matched as text, so query "12" also matches id 123.
                    calculateWordOccurrencesCount(
                        query,
                        librarySeries.id.toString(),
                        librarySeries
                    )
                    if (librarySeries.wordCounts > 0) {
                        filtered.add(librarySeries)
                    }
                }
            }
        } else {
            // Without a query every series from the type stage is kept, with whatever wordCounts
            // the last search left.
            filtered.addAll(initiallyFiltered)
        }

        // Logging only; the sorted list is discarded after this loop.
        filtered.sortedByDescending {
            it.wordCounts
        }.forEach {
            if (it.wordCounts > 0) {
                msg("[---------------- ------------------ ----------------]")
                msg("[---------------- [${it.wordCounts}] ---------------- ]")
                msg("[---------------- [${it.title}] ---------------- ]")
                msg("[---------------- [${it.subTitle}] ---------------- ]")
                msg("[---------------- [${it.category}] ---------------- ]")
                msg("[---------------- [${it.subCategory}] ---------------- ]")
                msg("[---------------- [${it.id}] ---------------- ]")
            }
        }
        return filtered
    }

    // Signals the no-data dialog once if the list is still empty after the await delay
    private fun startAwaitData() {
        // Runs in viewModelScope, so clearing the view model cancels the pending check.
        viewModelScope.launch {
            delay(DATA_AWAIT_DELAY)
            // The value is null when nothing observes listDataObservable or no filter is set yet,
            // and that also counts as empty, giving true.
            _showNoDataForALongTimeDialog.postValue(listDataObservable.value.isNullOrEmpty())
            delay(100)
            // Going back to null makes the flag a one-shot event, so an observer that subscribes
            // again later does not see true a second time.
            _showNoDataForALongTimeDialog.postValue(null)
        }
    }


    override fun error(message: String, throwable: Throwable?) {
        super<Loggable>.error(message, throwable)
    }

    fun getCurrentFilter(): LibraryFilterWrapper? {
        return _filterObservable.value
    }

    fun getData() {
        // Only a success skips the load; after an error it reloads, and a second call while
        // loading starts another request and another timer.
        if (_listStateObservable.value.isSuccess) {
            return
        }
        startAwaitData()
        _listStateObservable.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            when (isViewAll) {
                false -> {
                    // extraItems is null when there are no section details, which isNullOrEmpty
                    // treats the same as an empty list.
                    homeSectionDetails?.extraItems.let { extraItems ->
                        if (!extraItems.isNullOrEmpty()) {
                            seriesRepository.seriesByIdsLibrary(extraItems.toList())
                        } else {
                            seriesRepository.seriesForKeyAndValueLibrary(
                                libraryWhrCondFieldName,
                                libraryWhrCondFieldValue,
                                true
                            )
                        }
                    }
                }

                true -> {
                    seriesRepository.seriesForLibrary()
                }
            }.let {
                // Filter items are built from the first successful load only and are not rebuilt
                // on later loads.
                if (_searchItemsObservable.value == null && it.isSuccess()) {
                    val searchItems = (it.data ?: emptyList()).toLibraryFilterItems(homeSectionDetails)
                    _searchItemsObservable.postValue(searchItems)
                    msg("getData: search items ${searchItems.size}")
                }
                // The list is set before the wrapper so the flatMapLatest snapshot picks up the
                // new data.
                _listStateObservable.value = it
                // Replaces any filter and query the user had chosen with ALL and no text.
                _filterObservable.value = LibraryFilterWrapper(LibraryFilter.ALL, "")
            }
        }
    }

    fun getListStateObservable(): LiveData<Resource<List<LibrarySeries>>> {
        // Builds a new LiveData on each call, so callers should keep the returned instance instead
        // of calling this repeatedly.
        return _listStateObservable.asLiveData()
    }

    fun getSearchItemShownObservable(): LiveData<Boolean> {
        return _searchItemShownObservable
    }

    fun getSearchItemsObservable(): LiveData<List<LibraryFilter>> = _searchItemsObservable

    override fun info(message: String, throwable: Throwable?) {
        super<Loggable>.info(message, throwable)
    }

    override fun log(message: String) {
        super<Loggable>.log(message)
    }

    override fun msg(message: String) {
        super<Loggable>.msg(message)
    }

    fun setFilter(filterItem: LibraryFilter?) {
        filterItem?.let {
            // Keeps the current search text; with no earlier wrapper the query starts as "".
            _filterObservable.value = LibraryFilterWrapper(it, _filterObservable.value?.query ?: "")
        }
    }

    fun setQuery(query: String) {
        // Does nothing until a filter has been set, so text entered before the first load is
        // dropped.
        _filterObservable.value?.filter?.let {
            _filterObservable.value = LibraryFilterWrapper(it, query)
        }
    }

    fun toggleSearchItemVisibilityState() {
        _searchItemShownObservable.let {
            // A null value counts as hidden, so the first toggle always shows the search items.
            it.value = if (it.value != null) !it.value!! else true
        }
    }

    companion object {
        private const val FEATURED = "Featured"
        private const val LIBRARY = "Library"
        private const val SLEEP_MUSIC = "Sleep Music"
        /**
         * Milliseconds, so the empty-list check fires ten seconds after getData starts a load.
         */
        private const val DATA_AWAIT_DELAY = 10000L
    }
}
