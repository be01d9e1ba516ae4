/*
 * Builds the display state for a series' track list by combining a database flow for the series
 * with one for its tracks, and refreshes that data from the repositories on demand. Collecting
 * dataResult turns each combined pair into Loading or Success, interleaving section titles with
 * tracks when the series defines sections, and mirrors the result into the state flows and
 * lastDataState. getData publishes Loading, runs both fetches concurrently, then publishes the
 * first error or restores the last data state. Success values reach the state flows only while
 * dataResult is being collected.
 */
package org.dalnovan.meditationmusic.fragments.track.data

import com.mm.common.Loggable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import org.dalnovan.meditationmusic.common.isError
import org.dalnovan.meditationmusic.fragments.main.data.DisplayTrack
import org.dalnovan.meditationmusic.fragments.main.data.SeriesRepository
import org.dalnovan.meditationmusic.model.SeriesDto

class TrackListUseCaseImpl @AssistedInject constructor(
    @Assisted internal val seriesId: Long,
    @Assisted private val trackIds: LongArray?,
    internal val trackRepository: TrackRepository,
    internal val seriesRepository: SeriesRepository
) : TrackListUseCase, Loggable {

    private val _hasSectionsObservable = MutableStateFlow(false)
    private val _trackListStateObservable = MutableStateFlow<TrackListState>(TrackListState.Loading)
    /**
     * Last state built by dataResult, which getData republishes when a refresh ends without error
     * while the state is still Loading.
     */
    private var lastDataState: TrackListState? = null

    private val seriesObservable: Flow<SeriesDto?> =
        seriesRepository.dbSeriesByIdObservable(seriesId)

    /**
     * A null trackIds selects every track of the series; otherwise only the tracks with the given
     * ids are observed.
     */
    private val tracksObservable: Flow<List<DisplayTrack>> = if (trackIds == null) {
        trackRepository.dbTracksBySeriesIdObservable(seriesId)
    } else {
        trackRepository.dbTracksByIdsObservable(trackIds.toList())
    }

    override val hasSectionsObservable: StateFlow<Boolean> get() = _hasSectionsObservable

    override val trackListStateObservable: StateFlow<TrackListState>
        get() = _trackListStateObservable

    override val dataResult: Flow<TrackListState> =
        combine(
            seriesObservable.distinctUntilChanged(),
            tracksObservable.distinctUntilChanged()
        ) { seriesDto: SeriesDto?, tracks: List<DisplayTrack> ->
            val trackListState: TrackListState
            val items = mutableListOf<Any>()
            val sections = mutableListOf<String>()
            // Without the series row the state stays Loading whatever tracks have arrived.
            if (seriesDto == null) {
                trackListState = TrackListState.Loading
            } else if (seriesDto.sections.isNotEmpty()) {
                // For sections ["Intro", "Deep"] and tracks with section indices 1, 0, 1, the
                // sorted order is 0, 1, 1 and items become "Intro", track, "Deep", track, track.
                val sortedTracks = tracks.sortedBy { it.section }
                // A section title is inserted before the first track of each section
                sortedTracks
                    .sortedBy { it.section }
                    .forEachIndexed { index: Int, displayTrack: DisplayTrack ->
                        val previousSection =
                            seriesDto.sections
                                .getOrNull(
                                    sortedTracks.getOrNull(index - 1)
                                        ?.section ?: -1
                                )
                        val currentSection = seriesDto.sections[displayTrack.section]
                        if (!sections.contains(currentSection)) {
                            sections.add(currentSection)
                        }
                        log("${displayTrack.section}, current $currentSection, previousSection $previousSection")
                        // At index 0 the previous lookup uses -1 and yields null, so the first
                        // title is added by the index check alone.
                        if (index == 0 || (previousSection != null && currentSection != previousSection)) {
                            items.add(currentSection)
                        }
                        items.add(displayTrack)
                    }
                trackListState = TrackListState.Success(seriesDto, items, sections)
            } else {
                items.addAll(tracks)
                trackListState = TrackListState.Success(seriesDto, items, sections)
            }
            // Stays false when the series defines sections but has no tracks, because sections is
            // filled only while iterating tracks.
            _hasSectionsObservable.value = sections.isNotEmpty()
            lastDataState = trackListState
            _trackListStateObservable.value = trackListState
            trackListState
        }

    override suspend fun getData() {
        _trackListStateObservable.value = TrackListState.Loading
        // Both fetches run concurrently on the IO dispatcher, and awaitAll waits for both before
        // any result is inspected.
        withContext(Dispatchers.IO) {
            listOf(
                async {
                    seriesRepository.serieById(seriesId = seriesId)
                },
                async {
                    trackRepository.fetchBySeriesId(seriesId = seriesId)
                }
            ).awaitAll()
                .let { results ->
                    if (results[0].isError()) {
                        _trackListStateObservable.value = TrackListState.Error(results[0].message)
                    } else if (results[1].isError()) {
                        _trackListStateObservable.value = TrackListState.Error(results[1].message)
                    } else if (_trackListStateObservable.value is TrackListState.Loading) {
                        lastDataState?.let { _trackListStateObservable.value = it }
                    }
                }
        }
    }
}
