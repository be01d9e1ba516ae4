/*
 * Supplies the playlists screen with adapter items and the current sort, both exposed as LiveData.
 * Playlists come from a use case built on viewModelScope and each is paired with a gradient. A
 * plain flag lets the screen record whether the sort changed.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.list.PlaylistsUseCaseProvider
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCase

class PlaylistsViewModel @Inject constructor(
	private val playlistsUseCaseProvider: PlaylistsUseCaseProvider,
	sortUseCase : PlaylistsSortUseCase
): ViewModel(), Loggable {

	private var didSortChange = false
	/**
	 * Although lazy, this is first read while itemsObservable is initialized, so the use case is
	 * still built during construction.
	 */
	private val playlistsUseCase by lazy { playlistsUseCaseProvider.providesPlayListsUseCase(viewModelScope) }
	val gradients = arrayListOf(
		R.drawable.playlist_gradient_1,
		R.drawable.playlist_gradient_2,
		R.drawable.playlist_gradient_3,
		R.drawable.playlist_gradient_4
	)

	// Each playlist gets a randomly picked background gradient
	val itemsObservable = playlistsUseCase
		.itemsObservable
		.transformLatest { list ->
			emitAll(flow {
				// With four gradients the index falls in 0..3. A new pick is made on every
				// emission, so a playlist may get a different gradient when the list is emitted
				// again; transformLatest cancels unfinished work for an older list.
				val items = list.map { entity ->
					PlaylistsAdapter.PlaylistsAdapterItem(entity, gradients[(0 until gradients.size).random()])
				}
				emit(items)
			})
		}.asLiveData()

	/**
	 * Consecutive equal sort values are not passed on.
	 */
	val sortObservable = sortUseCase.sortObservable.asLiveData().distinctUntilChanged()

	fun getDidSortChange() = didSortChange

	fun setDidSortChange(didChange: Boolean) {
		didSortChange = didChange
	}
}
