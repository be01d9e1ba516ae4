/*
 * Builds the displayed track list for one series by combining a series flow with a track flow, and
 * publishes the result through two state flows. The combine step turns tracks into one flat list
 * that mixes section-name strings with tracks, so headers and rows can share an adapter. getData
 * sets Loading and fetches the series and its tracks in parallel on the IO dispatcher. It posts
 * Error only when the series fetch fails. The state flows change only while dataResult is being
 * collected, and each emission replaces whatever getData posted.
 */
package org.dalnovan.meditationmusic.feature.usecase

import com.mm.common.Loggable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.isError
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.ui.fragments.main.data.SeriesRepository

/**
 * seriesId and trackIds are supplied when the instance is created; a null trackIds means every
 * track of the series is listed.
 */
class TrackListUseCaseImpl @AssistedInject constructor(
    @Assisted private val seriesId: Long,
    @Assisted private val trackIds: LongArray?,
    private val tracksRepository: TracksRepository,
    private val seriesRepository: SeriesRepository,
) : TrackListUseCase, Loggable {

    /**
     * Set on every combine emission; it stays false when the series has section names but no track
     * is present, since sections is filled from tracks.
     */
    private val _hasSectionsObservable = MutableStateFlow(false)
    override val hasSectionsObservable: StateFlow<Boolean> = _hasSectionsObservable

    private val _trackListStateObservable: MutableStateFlow<TrackListState> =
        MutableStateFlow(TrackListState.Loading)
    override val trackListStateObservable: StateFlow<TrackListState> = _trackListStateObservable

    private val seriesObservable = seriesRepository.dbSeriesByIdObservable(seriesId)

    /**
     * Null lists become empty and null entries are dropped, so the transform below never sees
     * nulls.
     */
    private val tracksObservable = (if (trackIds == null) tracksRepository.observeBySeriesId(seriesId)
    else tracksRepository.observeByIds(*trackIds)).map { it.orEmpty().filterNotNull() }

    override val dataResult: Flow<TrackListState> =
        seriesObservable.distinctUntilChanged().combine(
            flow = tracksObservable.distinctUntilChanged(),
            transform = { series, list ->
                val entities = mutableListOf<Any>()
                val sections = mutableListOf<String>()
                val newTrackListState = if (series == null) {
                    // A missing series leaves sections empty, so hasSections becomes false. An
                    // Error that getData posted for it stands until the next getData.
                    _trackListStateObservable.value as? TrackListState.Error ?: TrackListState.Loading
                } else {
                    if (series.sections.isNotEmpty()) {
                        // sortedBy is stable, so tracks within one section keep their repository
                        // order.
                        val sortedTracks = list.sortedBy { it.section }
                            .sortedBy { it.section }
                        var previousSection: String? = null
                        sortedTracks.indices.forEach { i ->
                            val track = sortedTracks[i]
                            // Holds the name of the preceding track's section; for i = 0 the index
                            // is -1, and getOrNull gives null.
                            previousSection = series.sections.getOrNull(
                                    sortedTracks.getOrNull(i - 1)?.section
                                        ?: -1
                            )
                            // track.section must be a valid index into series.sections, or this
                            // lookup throws.
                            val current = series.sections[track.section]
                            if (!sections.contains(current)) {
                                sections.add(current)
                            }
                            log(
                                "${track.section}, current $current, previousSection $previousSection"
                            )
                            // A section header is inserted before the first track of each section
                            if (i == 0 || previousSection != null && current != previousSection) {
                                // Example: sections ["A","B"] and tracks in sections 1,0,1 sort to
                                // 0,1,1 and yield "A", t0, "B", t1, t1.
                                entities.add(current)
                            }
                            entities.add(
                                sortedTracks[i]
                            )
                        }
                    } else {
                        // Without section names the tracks are listed as they arrive, with no
                        // headers.
                        entities.addAll(list)
                    }
                    // sections lists distinct names in order of first appearance, which is sorted
                    // section order.
                    TrackListState.Success(
                        series,
                        entities,
                        sections,
                    )
                }
                _hasSectionsObservable.value = sections.isNotEmpty()
                return@combine newTrackListState.also {
                    // This write replaces the Loading that getData posted once fresh data arrives.
                    _trackListStateObservable.value = it
                }
            }
        )

    override suspend fun getData() {
        _trackListStateObservable.value = TrackListState.Loading
        // Both requests run at once, and awaitAll returns only after both finish.
        withContext(Dispatchers.IO) {
            awaitAll(
                async {
                    seriesRepository.serieById(seriesId)
                },
                async {
                    // Only the series result is inspected below; this result is not checked for
                    // errors.
                    tracksRepository.fetchAndGetBySeriesId(seriesId)
                }
            ).let { results ->
                // A series that can't be fetched is handed on as Error: the no-data dialog.
                (results[0] as Resource<*>).takeIf { it.isError() }?.let {
                    // The Error keeps the failed resource's message.
                    _trackListStateObservable.value = TrackListState.Error(it.message)
                }
            }
        }
    }
}
