/*
 * Exposes a stream of playlist item lists that callers collect to follow a playlist's contents.
 */
package org.dalnovan.meditationmusic.core.playlists.items.domain.usecase

import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem

interface PlaylistItemListUseCase {
    val itemsObservable: Flow<List<PlaylistItemListItem>>
}
