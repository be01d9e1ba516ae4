/*
 * Supplies one playlist's items from the local store while syncing that store from the remote
 * source in the background. Each pair from the local flow is mapped into a PlaylistItemListItem.
 * The remote flow is collected in the caller's scope on the IO dispatcher from construction on,
 * and both its success and failure results are ignored.
 */
package org.dalnovan.meditationmusic.core.playlists.items.domain.usecase

import com.mm.common.Loggable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem
import org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepository

class PlaylistItemListUseCaseImpl @AssistedInject constructor(
    @Assisted scope: CoroutineScope,
    @Assisted private val playlistId: String,
    private val repository: PlaylistItemsRepository //Hilt
) : PlaylistItemListUseCase, Loggable {

    /**
     * The mapping is cold: repository data is read only while itemsObservable is being collected.
     */
    private val _itemsObservable = repository
        .observeLocalByPlaylistId(playlistId)
        .map { list ->
            list.map { viewedDbPlaylistItemPair ->
                PlaylistItemListItem(
                    viewedDbPlaylistItemPair.first,
                    viewedDbPlaylistItemPair.second
                )
            }
        }

    override val itemsObservable: Flow<List<PlaylistItemListItem>>
        get() = _itemsObservable

    init {
        scope.launch(Dispatchers.IO) {
            // collectLatest drops handling of an older result when a newer one arrives, and
            // syncing lasts until the flow ends or the scope is cancelled.
            repository.observeRemoteByPlaylistId(playlistId).collectLatest { result ->
                result.fold(
                    {
                        //Synchronization errors are ignored
                    },
                    {
                        //Successfully synchronized
                    }
                )
            }
        }
    }
}
