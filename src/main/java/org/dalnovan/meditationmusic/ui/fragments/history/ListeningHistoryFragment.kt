/*
 * Wires the history list to its view model and builds two toolbar items in code: edit flips the
 * adapter's edit mode, and revert asks the view model to restore removed rows. Three LiveData
 * streams drive the screen. The item list sets the adapter contents and the loading layout, and
 * two flags show or hide the edit and revert items. Row actions come back through
 * onAdapterItemAction to play a track, remove it, or open its series.
 */
package org.dalnovan.meditationmusic.ui.fragments.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.disableChangeAnimation
import org.dalnovan.meditationmusic.databinding.FragmentFavoriteBinding

/**
 * Recently played tracks. The edit button shows a remove button on each row; removed rows can be
 * brought back with the revert button until the screen is left.
 */
@AndroidEntryPoint
class ListeningHistoryFragment : Hilt_ListeningHistoryFragment<FragmentFavoriteBinding>(), Loggable {

    private val viewModel: ListeningHistoryViewModel by viewModels()

    private val adapter by lazy { ListeningHistoryAdapter(::onAdapterItemAction) }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentFavoriteBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.collapsingToolbarLayout.title = "Listening history"
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // The item ids are the companion constants that the click listener below matches on.
        val editItem = binding.toolbar.menu.add(Menu.NONE, MENU_EDIT, Menu.NONE, R.string.remove)
            .setIcon(android.R.drawable.ic_menu_edit)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Starts hidden; it is shown only when isMenuRevertButtonObservable emits true.
        val revertItem = binding.toolbar.menu.add(Menu.NONE, MENU_REVERT, Menu.NONE, R.string.revert)
            .setIcon(android.R.drawable.ic_menu_revert)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setVisible(false)
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                MENU_EDIT -> adapter.isEditMode = !adapter.isEditMode
                MENU_REVERT -> viewModel.revert()
            }
            // Every click is reported as handled, including ids other than the two matched above.
            true
        }

        binding.rvFavoriteList.adapter = adapter
        binding.rvFavoriteList.disableChangeAnimation()

        // Hidden while a revert restores items, shown again once it is done. Observed before the
        // list, so that when the view is made again the held initial false comes first and the
        // list that follows shows the edit item again.
        viewModel.isMenuEditVisibleObservable.observe(viewLifecycleOwner) {
            // Needs both the flag and a non-empty current list. A null list value counts as empty,
            // so with the flag true and no data yet the item stays hidden.
            editItem.isVisible = it && viewModel.dataObservable.value?.isNotEmpty() == true
        }
        viewModel.dataObservable.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // For example, an empty list while isReverting is true leaves both the loading layout
            // and the edit item hidden; outside a revert, an empty list shows the loading layout.
            binding.layoutLoading.isVisible = items.isEmpty() && !viewModel.isReverting
            editItem.isVisible = items.isNotEmpty() && !viewModel.isReverting
        }
        viewModel.isMenuRevertButtonObservable.observe(viewLifecycleOwner) {
            // The revert item follows the flag directly, with no check on the list.
            revertItem.isVisible = it
        }
    }

    /**
     * An exhaustive when over the adapter actions. OpenSeriesDetails passes the row track's
     * seriesId to the track list destination.
     */
    private fun onAdapterItemAction(action: ListeningHistoryAdapter.Action) = when (action) {
        is ListeningHistoryAdapter.Action.Open -> playTrack(action.item.track)
        is ListeningHistoryAdapter.Action.Remove -> viewModel.removeItem(action.item)
        is ListeningHistoryAdapter.Action.OpenSeriesDetails -> findNavController().navigate(
            ListeningHistoryFragmentDirections.actionListeningHistoryFragmentToTrackListFragment(
                action.item.track.seriesId
            )
        )
    }

    companion object {
        /**
         * Item ids used both when adding the items and in the click listener, so the two values
         * must stay distinct.
         */
        private const val MENU_EDIT = 1
        private const val MENU_REVERT = 2
    }
}
