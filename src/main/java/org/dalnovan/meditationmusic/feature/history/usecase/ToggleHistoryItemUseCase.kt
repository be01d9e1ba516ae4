/*
 * Declares toggling a history item by track id, with the outcome exposed through a StateFlow.
 */
package org.dalnovan.meditationmusic.feature.history.usecase

import kotlinx.coroutines.flow.StateFlow
import org.dalnovan.meditationmusic.core.common.state.SimpleState

interface ToggleHistoryItemUseCase {

  val stateFlow: StateFlow<SimpleState>

  fun toggle(trackId: Long)
}
