/*
 * Shows one playlist's tracks in a list whose rows can be reordered by vertical drag, with the app
 * bar background taken from the navigation argument's gradient and the title from the view model.
 * onViewCreated sets up the views, then the drag helper, then the observers. Each drag step moves
 * rows in the adapter only, and once the drag ends the adapter's reordering list and dragged index
 * go to the view model. Tapping a row hands its item to playTrack.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.DOWN
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback
import androidx.recyclerview.widget.ItemTouchHelper.UP
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.GlideApp
import org.dalnovan.meditationmusic.databinding.FragmentPlaylistDetailsBinding

@AndroidEntryPoint
class PlaylistItemsFragment : Hilt_PlaylistItemsFragment<FragmentPlaylistDetailsBinding>(), Loggable {

    private val args by navArgs<PlaylistItemsFragmentArgs>()
    private val viewModel by viewModels<PlaylistItemsViewModel>()

    private val adapter by lazy {
        // The same pixel size is passed as both width and height, so row images are square.
        val size = resources.getDimensionPixelSize(R.dimen.playlist_item_image_size)
        PlaylistItemsAdapter(
            GlideApp.with(requireContext()),
            size,
            size
        ) { playTrack(it) }
    }

    private fun initBinding() {
        binding.appBar.setBackgroundResource(args.gradient)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.cvPlayAll.setOnClickListener { }
        binding.recyclerView.adapter = adapter
    }

    private fun initReorder() {
        // Drag flags allow only up and down moves; swipe flags are 0, so rows cannot be swiped
        // away and onSwiped does nothing.
        ItemTouchHelper(object : SimpleCallback(UP or DOWN, 0) {
            override fun isLongPressDragEnabled(): Boolean {
                log("isLongPressDragEnabled: ---- is enabled ${adapter.isDragEnabled}")
                // Always returns true, so any long press starts a drag; isDragEnabled is only
                // logged.
                return true
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Called once per row crossed, so dragging row 0 down past two rows calls
                // reorder(0, 1) and then reorder(1, 2).
                adapter.reorder(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
                return true

            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // IDLE comes when the dragged row is released, so the view model gets the final
                // order once per gesture.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    adapter.isDragEnabled = false
                    viewModel.reOrder(adapter.reorderingList, adapter.draggedItemIndex)
                    log("onSelectedChanged: ________")
                }
            }

        }).attachToRecyclerView(binding.recyclerView)
    }

    private fun observeViewModel() {
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.playlistObservable.observe(viewLifecycleOwner) { entity ->
            binding.tvPlaylistName.text = entity.name
        }
        viewModel.itemsObservable.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        initReorder()
        observeViewModel()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlaylistDetailsBinding {
        // attachToParent is false because the fragment returns the root view and the framework
        // adds it to the container.
        return FragmentPlaylistDetailsBinding.inflate(inflater, container, false)
    }

}
