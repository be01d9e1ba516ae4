/*
 * Contract for a stream of favorite list items and a call that starts remote observation.
 */
package org.dalnovan.meditationmusic.feature.favorite.usecase

import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.feature.favorite.entity.FavoriteListItem

interface FavoriteListUseCase {
	fun getItemsObservable(): Flow<List<FavoriteListItem>>
	suspend fun startObservingRemoteData()
}
