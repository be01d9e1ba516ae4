package org.dalnovan.meditationmusic.feature.usecase

import org.dalnovan.meditationmusic.model.SeriesDto

/**
 * Models a track list load; Success carries the series, its items and section titles.
 */
sealed class TrackListState {
    object Loading: TrackListState()
    data class Error(val msg: String): TrackListState()
    data class Success(
        val series: SeriesDto,
        val items: List<Any>,
        val sections: List<String>
    ): TrackListState()
}
