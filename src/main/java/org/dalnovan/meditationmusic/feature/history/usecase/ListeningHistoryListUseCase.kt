/*
 * Declares the listening-history list: a flow of items to observe and a start step that prepares
 * the data.
 */
package org.dalnovan.meditationmusic.feature.history.usecase

import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.feature.history.entity.ListeningHistoryItem

interface ListeningHistoryListUseCase {

  fun getItemsObservable(): Flow<List<ListeningHistoryItem>>

  suspend fun start()
}
