/*
 * Exposes a series' track list as TrackListState flows plus a sections flag, filled by getData;
 * instances come from an assisted factory given a series id and optional track ids.
 */
package org.dalnovan.meditationmusic.feature.usecase

import dagger.assisted.AssistedFactory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface TrackListUseCase {
    val dataResult: Flow<TrackListState>

    val trackListStateObservable: StateFlow<TrackListState>
    val hasSectionsObservable: StateFlow<Boolean>

    suspend fun getData()

    @AssistedFactory
    interface Factory {
        fun create(
            seriesId: Long,
            trackIds: LongArray?,
        ): TrackListUseCaseImpl
    }
}
