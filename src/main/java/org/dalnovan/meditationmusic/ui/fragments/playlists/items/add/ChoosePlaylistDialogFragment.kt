/*
 * Shows a dialog listing playlists for one track and reports the user's pick to the parent
 * fragment manager under RC_CHOOSE_PLAYLIST. Playlists flow from the view model's LiveData into
 * PlaylistsAdapter. Tapping a row sends that playlist with the track id and then dismisses. The
 * "create new" action instead opens UpsertPlaylistDialogFragment and sends a result flagged
 * arg_wait_for_playlist. The track id comes from the arguments that show sets.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mm.common.Loggable

import dagger.hilt.android.AndroidEntryPoint

import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity
import org.dalnovan.meditationmusic.databinding.DialogAddToPlaylistBinding
import org.dalnovan.meditationmusic.databinding.ItemPlaylistForSelectionBinding
import org.dalnovan.meditationmusic.ui.fragments.playlists.PLAYLIST_DIFF
import org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogFragment

@AndroidEntryPoint
class ChoosePlaylistDialogFragment : Hilt_ChoosePlaylistDialogFragment(), Loggable {

    companion object {
        /**
         * Stores the track id under "arg_track_id", the same key sendResult reads back when
         * building every result.
         */
        fun show(fm: FragmentManager, trackId: Long) {
            ChoosePlaylistDialogFragment().apply {
                arguments = bundleOf("arg_track_id" to trackId)
            }.show(fm, "AddToPlaylistBottomSheetDialogFragment")
        }

        /**
         * Both result kinds use this one request key. FragmentManager keeps only the latest
         * unconsumed result per key, so a newer one replaces an older one.
         */
        const val RC_CHOOSE_PLAYLIST = "rc_choose_playlist"
    }

    private lateinit var binding: DialogAddToPlaylistBinding

    private val viewModel by viewModels<ChoosePlaylistDialogViewModel>()

    /**
     * The adapter is built with the fragment, before any view exists. The click sends the result
     * first and dismisses second, so the result is set before the dialog goes away.
     */
    private val adapter =
        PlaylistsAdapter {
            sendSelectedPlaylist(it)
            dismissAllowingStateLoss()
        }

    private fun initBinding() {
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // Opens the new-playlist dialog on the parent manager, because this dialog dismisses
        // itself right afterwards.
        binding.tvCreateNew.setOnClickListener {
            UpsertPlaylistDialogFragment.show(parentFragmentManager)
            sendWaitForNewPlaylist()
            dismissAllowingStateLoss()
        }
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties the observer to the view, and submitList diffs
        // each new list with PLAYLIST_DIFF.
        viewModel.playlistsObservable.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun sendSelectedPlaylist(item: PlaylistEntity) {
        sendResult(bundleOf("arg_playlist" to item))
    }

    private fun sendWaitForNewPlaylist() {
        sendResult(bundleOf("arg_wait_for_playlist" to true))
    }

    // Every result carries the track id this dialog was opened for (-1 if missing).
    private fun sendResult(args: Bundle) {
        // Writes the track id into the caller's bundle in place before publishing it.
        args.putLong(
            "arg_track_id",
            arguments?.getLong("arg_track_id") ?: -1L,
        )
        parentFragmentManager.setFragmentResult(RC_CHOOSE_PLAYLIST, args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // initBinding and observeViewModel in onViewCreated rely on this binding already being
        // assigned.
        binding = DialogAddToPlaylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        observeViewModel()
    }

    class PlaylistsAdapter(private val click: (PlaylistEntity) -> Unit) :
        ListAdapter<PlaylistEntity, PlaylistsAdapter.ViewHolder>(PLAYLIST_DIFF) {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                ItemPlaylistForSelectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return ViewHolder(binding, click)
        }

        class ViewHolder(
            private val binding: ItemPlaylistForSelectionBinding,
            private val click: (PlaylistEntity) -> Unit,
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Each bind replaces the row's click listener, so a recycled row reports the item it
             * currently shows.
             */
            fun bind(item: PlaylistEntity) {
                binding.tvPlaylistName.text = item.name
                binding.root.setOnClickListener { click.invoke(item) }
            }
        }
    }
}
