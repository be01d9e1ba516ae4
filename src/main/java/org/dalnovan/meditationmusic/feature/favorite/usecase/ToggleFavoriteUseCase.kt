/*
 * Contract for toggling a track's favorite status, by entity or by id, with a state flow of
 * SimpleState values.
 */
package org.dalnovan.meditationmusic.feature.favorite.usecase

import kotlinx.coroutines.flow.StateFlow
import org.dalnovan.meditationmusic.core.common.state.SimpleState
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

interface ToggleFavoriteUseCase {

	val stateFlow: StateFlow<SimpleState>

	fun toggleFavorite(item: TrackEntity)
	fun toggleFavorite(id: Long)
}
