/*
 * Exposes the repository's local listening history as a flow of display items, and prepares the
 * data sources on start. getItemsObservable maps each local (track, record) pair into a
 * ListeningHistoryItem. start seeds an empty local store before calling observeRemote.
 */
package org.dalnovan.meditationmusic.feature.history.usecase

import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import org.dalnovan.meditationmusic.core.history.data.repository.ListeningHistoryRepository
import org.dalnovan.meditationmusic.feature.history.entity.ListeningHistoryItem

class ListeningHistoryListUseCaseImpl @Inject constructor(
    private val repository: ListeningHistoryRepository
) : ListeningHistoryListUseCase, Loggable {

  override fun getItemsObservable(): Flow<List<ListeningHistoryItem>> {
    // transformLatest cancels work on an older list when the repository emits a newer one, so only
    // the newest mapped list is emitted.
    return repository.observeLocal().transformLatest { items ->
      emitAll(flow {
        log("itemsObservable: ALL ${items.size}")
        // Inactive records are dropped before mapping. After mapping, items whose track has an
        // empty name or series name are also dropped, so the MAPPED count can be lower than ALL.
        val mappedItems = items.filter { it.second.isActive }.map {
          ListeningHistoryItem(
              track = it.first,
              extent = it.second.extent,
              lastPlayedTimestamp = it.second.lastPlayedTimestamp)
        }.filter { it.track.name.isNotEmpty() && it.track.seriesName.isNotEmpty() }
        log("itemsObservable: MAPPED ${mappedItems.size}")
        emit(mappedItems)
      })
    }
  }

  override fun log(msg: String) {
    super.log("[LHISTORY]: $msg")
  }

  override suspend fun start() {
    val db = repository.localActiveCount()
    log("start. DB items count $db")
    // Seed the local store from the server when it is empty.
    if (db == 0L) {
      repository.fetchAndStore(50)
    }
    repository.observeRemote()
  }
}
