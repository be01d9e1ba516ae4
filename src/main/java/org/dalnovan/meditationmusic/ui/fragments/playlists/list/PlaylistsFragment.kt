/*
 * Displays the playlists in a list whose item spacing alternates by position parity; a tap opens
 * the playlist's details and a long press offers update or delete. List emissions from the view
 * model go to the adapter. A sort-change emission sets a flag, so the next list emission schedules
 * a delayed scroll to the top. An adapter data observer, registered only between onResume and
 * onPause, swaps the list for a loading layout when the item count reaches zero and back again
 * when items appear. The create, sort, update and delete dialogs are all shown on the child
 * fragment manager.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.list

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.databinding.FragmentPlaylistsBinding
import org.dalnovan.meditationmusic.ui.fragments.playlists.delete.DeletePlaylistDialogFragment
import org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsAdapter.PlaylistsAdapterItem
import org.dalnovan.meditationmusic.ui.fragments.playlists.sort.SelectSortOrderDialogFragment
import org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogFragment

@AndroidEntryPoint
class PlaylistsFragment : Hilt_PlaylistsFragment<FragmentPlaylistsBinding>(), Loggable {

	private val viewModel: PlaylistsViewModel by viewModels()

	/**
	 * Holds the most recently scheduled scroll-to-top job so that onDestroy can cancel it.
	 */
	private var itemScrollJob: Job? = null

	/**
	 * Kept so that a new long press dismisses the previous chooser, and so that onDestroy can
	 * dismiss one that is still open.
	 */
	private var playlistActionChooserDialog: AlertDialog? = null

	private val adapter: PlaylistsAdapter by lazy {
		PlaylistsAdapter(object : PlaylistsAdapter.Callback {
			override fun onPlaylistClicked(adapterItem: PlaylistsAdapterItem) {
				onOpenPlaylistDetails(adapterItem)
			}

			override fun onPlaylistLongClicked(playlist: PlaylistEntity) {
				showPlaylistActionChooser(playlist)
			}
		})
	}

	private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
		override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
			super.onItemRangeInserted(positionStart, itemCount)
			// Only a single-item insert schedules the scroll to the top; larger inserts, such as a
			// whole list arriving at once, do not.
			if (itemCount == 1) {
				scheduleScrollToTheTopJob()
			}
			// Runs after every insert and removal, so the loading layout follows whether the list
			// is empty.
			onUpdateLoadingMessage(adapter.itemCount)
		}

		override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
			super.onItemRangeRemoved(positionStart, itemCount)
			onUpdateLoadingMessage(adapter.itemCount)
		}
	}

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlaylistsBinding =
		FragmentPlaylistsBinding.inflate(inflater, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initBinding()
		observeViewModel()
	}

	override fun onResume() {
		super.onResume()
		// Registered only while resumed, so changes that arrive while paused trigger neither the
		// scroll nor the fades; onPause unregisters it, which keeps registration balanced.
		adapter.registerAdapterDataObserver(adapterDataObserver)
	}

	override fun onPause() {
		super.onPause()
		adapter.unregisterAdapterDataObserver(adapterDataObserver)
	}

	override fun onDestroy() {
		super.onDestroy()
		playlistActionChooserDialog?.dismiss()
		itemScrollJob?.cancel()
		itemScrollJob = null
	}

	private fun initBinding() = binding.run {
		toolbar.setNavigationOnClickListener {
			activity?.onBackPressed()
		}
		tvCreateNew.setOnClickListener {
			UpsertPlaylistDialogFragment.show(childFragmentManager)
		}
		ivSort.setOnClickListener {
			SelectSortOrderDialogFragment.show(childFragmentManager)
		}
		recyclerView.adapter = adapter
		var adapterPosition = 0
		var isOdd = false
		val spacingNormal = resources.getDimensionPixelSize(R.dimen.dp_16)
		val spacingHalf = spacingNormal / 2
		// Two-column spacing: half spacing on the inner edge, full on the outer edge
		recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
			override fun getItemOffsets(
				outRect: Rect,
				view: View,
				parent: RecyclerView,
				state: RecyclerView.State
			) {
				super.getItemOffsets(outRect, view, parent, state)
				// getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view without
				// a position; that value makes isOdd true.
				adapterPosition = parent.getChildAdapterPosition(view)
				// Even positions get the outer edge on the left and odd positions on the right.
				// With spacingNormal at 32 px, position 0 gets left 32 and right 16, while
				// position 1 gets left 16 and right 32.
				isOdd = (adapterPosition + 1) % 2 == 0
				outRect.left = if (isOdd) spacingHalf else spacingNormal
				outRect.right = if (isOdd) spacingNormal else spacingHalf
				// Only positions 0 and 1, the first row, get top spacing; every item gets full
				// bottom spacing, which separates the rows.
				outRect.top = if (adapterPosition == 0 || adapterPosition == 1) spacingHalf else 0
				outRect.bottom = spacingNormal
			}
		})
	}

	private fun observeViewModel() = viewModel.run {
		itemsObservable.observe(viewLifecycleOwner) {
			adapter.submitList(it)
			// The flag set by sortObservable is consumed here, so the scroll happens only after
			// the re-sorted list has been submitted.
			if (getDidSortChange()) {
				setDidSortChange(false)
				scheduleScrollToTheTopJob()
			}
		}
		sortObservable.observe(viewLifecycleOwner) {
			setDidSortChange(true)
		}
	}

	private fun onDeletePlaylist(playlist: PlaylistEntity) {
		DeletePlaylistDialogFragment.show(childFragmentManager, playlist)
	}

	private fun onOpenPlaylistDetails(adapterItem: PlaylistsAdapterItem) = findNavController().navigate(
		PlaylistsFragmentDirections.actionPlaylistsFragmentToPlaylistDetailsFragment(
			playlist = adapterItem.playlist,
			gradient = adapterItem.gradientResource,
		)
	)

	private fun onUpdateLoadingMessage(adapterItemCount: Int) {
		// The visibility checks keep a fade from restarting when the state already matches. An
		// empty list fades the recycler out over 400 ms and then fades the loading layout in; a
		// non-empty list does the reverse.
		if (adapterItemCount == 0 && binding.layoutLoading.visibility == View.GONE) {
			binding.recyclerView.fadeOut(400L, onCompleted = {
				binding.layoutLoading.fadeIn()
			})
		} else if (adapterItemCount > 0 && binding.layoutLoading.visibility == View.VISIBLE) {
			binding.layoutLoading.fadeOut(400L, onCompleted = {
				binding.recyclerView.fadeIn()
			})
		}
	}

	private fun onUpdatePlaylist(playlist: PlaylistEntity) {
		UpsertPlaylistDialogFragment.show(childFragmentManager, playlist)
	}

	private fun scheduleScrollToTheTopJob() {
		// launchWhenResumed suspends the block while the lifecycle is below RESUMED. The 500 ms
		// delay gives the adapter time to apply the submitted list before it scrolls to position
		// 0.
		itemScrollJob = lifecycleScope.launchWhenResumed {
			delay(500)
			binding.recyclerView.smoothScrollToPosition(0)
		}
	}

	private fun showPlaylistActionChooser(playlist: PlaylistEntity) {
		playlistActionChooserDialog?.dismiss()
		// Returns when the fragment is detached; any previous chooser has already been dismissed
		// by then.
		val context = this.context ?: return
		val items = resources.getStringArray(R.array.playlist_actions)
		playlistActionChooserDialog = MaterialAlertDialogBuilder(context).setItems(items) { dialog, which ->
			dialog.dismiss()
			// The action is found by comparing the chosen array entry with the update and delete
			// string resources. The array entries must therefore equal those strings, and any
			// other entry does nothing.
			val clicked = items[which]
			when {
				clicked == getString(R.string.action_update_playlist) -> onUpdatePlaylist(playlist)
				clicked == getString(R.string.action_delete_playlist) -> onDeletePlaylist(playlist)
			}
		}.create()
		playlistActionChooserDialog?.show()
	}
}
