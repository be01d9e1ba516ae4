/*
 * Contract for home sections: sectionsFlow holds the current section list, pagingDataFlow emits
 * single sections as their contents change, and the load methods ask for further pages of sections
 * or of one list's items.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface HomeUseCase {
    val sectionsFlow: StateFlow<List<Section>>
    val pagingDataFlow: Flow<Section>

    suspend fun fetchSections()

    fun loadNextSectionsPage()
    fun loadNextInnerPage(listId: Long)

    // Cache
    fun reloadCached()

    // Immutable sealed class for UI States
    sealed class State {
        object Idle : State()
        object Loading : State()
        data class Success(val sections: List<Section>) : State()
        data class Error(val message: String) : State()
    }
}
