/*
 * Shows a chooser for cast routes in a custom dialog whose device list is a RecyclerView fed by a
 * view model. Routes reported by the dialog go to viewModel.setRoutes, and each list the view
 * model publishes is submitted to CastRoutesAdapter, which renders headers, a no-results row,
 * devices and a footer. One lazily inflated binding is shared: onCreateChooserDialog attaches the
 * adapter and hands its RecyclerView to the dialog, and onCreateView returns that same
 * RecyclerView. Tapping a device asks the view model to select that route by id, and tapping the
 * footer opens a help page in the browser.
 */
package org.dalnovan.meditationmusic.feature.cast.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.openUrlInBrowser
import org.dalnovan.meditationmusic.databinding.DialogCastRoutesBinding
import org.dalnovan.meditationmusic.databinding.ItemCastDeviceBinding
import org.dalnovan.meditationmusic.databinding.ItemCastRoutesFooterBinding
import org.dalnovan.meditationmusic.databinding.ItemCastRoutesHeaderBinding
import org.dalnovan.meditationmusic.databinding.ItemCastRoutesNoResultsBinding
import org.dalnovan.meditationmusic.feature.cast.model.CastDevice
import org.dalnovan.meditationmusic.feature.cast.model.DeviceType
import org.dalnovan.meditationmusic.feature.cast.ui.CastRoutesDialogViewModel.CastAdapterItem

@AndroidEntryPoint
class CustomMediaRouteChooserDialogFragment : Hilt_CustomMediaRouteChooserDialogFragment() {

    private val viewModel: CastRoutesDialogViewModel by viewModels()

    /**
     * Reads the fragment's context on first access, so it must not be touched before the fragment
     * is attached.
     */
    private val binding by lazy {
        DialogCastRoutesBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Device clicks forward only the device id to the view model; the footer callback takes no
     * item data.
     */
    private val adapter = CastRoutesAdapter(
        onDeviceClicked = { viewModel.selectRoute(it.id) },
        onFooterClicked = {
            openUrlInBrowser(
                url = "https://support.google.com/youtube/answer/7640706?hl=%25@",
            )
        },
    )

    /**
     * The adapter is attached here, before the dialog is built, so the RecyclerView the dialog
     * receives is already wired to the list.
     */
    override fun onCreateChooserDialog(context: Context, savedInstanceState: Bundle?): MediaRouteChooserDialog {
        binding.recyclerView.adapter = adapter

        return CustomMediaRouteChooserDialog(
            context = context,
            recyclerView = binding.recyclerView,
            onRoutesResult = { routes: List<MediaRouter.RouteInfo> -> viewModel.setRoutes(routes) },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // submitList diffs each new list against the current one with the item callback below, so
        // only changed rows are rebound.
        viewModel.dataObservable.observe(viewLifecycleOwner, adapter::submitList)
    }

    class CastRoutesAdapter(
        private val onDeviceClicked: (CastDevice) -> Unit,
        private val onFooterClicked: () -> Unit,
    ) : ListAdapter<CastAdapterItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<CastAdapterItem>() {
            /**
             * Identity is the item id, the same value returned as the stable id, so a row whose
             * content changes is updated in place instead of being removed and re-added.
             */
            override fun areItemsTheSame(oldItem: CastAdapterItem, newItem: CastAdapterItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CastAdapterItem, newItem: CastAdapterItem): Boolean =
                oldItem == newItem
        }
    ) {
        companion object {
            private const val VT_HEADER = 1
            private const val VT_NO_RESULTS = 2
            private const val VT_DEVICE = 3
            private const val VT_FOOTER = 4
        }

        init {
            // Works with getItemId below, so each item's id must be unique within a submitted
            // list.
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long = getItem(position).id

        override fun getItemViewType(position: Int): Int {
            // This when has no else branch, so it compiles only while it covers every
            // CastAdapterItem subtype, and a new subtype forces a new view type here.
            return when (getItem(position)) {
                is CastAdapterItem.Header -> VT_HEADER
                is CastAdapterItem.NoResults -> VT_NO_RESULTS
                is CastAdapterItem.Device -> VT_DEVICE
                is CastAdapterItem.Footer -> VT_FOOTER
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            // Binds only when holder and item types agree; Footer items fall to the empty branch
            // because FooterViewHolder holds no per-item data.
            return when {
                holder is HeaderViewHolder && item is CastAdapterItem.Header -> holder.bind(item)
                holder is NoResultsViewHolder && item is CastAdapterItem.NoResults -> holder.bind(item)
                holder is DeviceViewHolder && item is CastAdapterItem.Device -> holder.bind(item.device)
                else -> {}
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Any view type other than the three listed, in practice VT_FOOTER, gets a
            // FooterViewHolder.
            return when (viewType) {
                VT_HEADER -> HeaderViewHolder(ItemCastRoutesHeaderBinding.inflate(inflater, parent, false))
                VT_NO_RESULTS -> NoResultsViewHolder(ItemCastRoutesNoResultsBinding.inflate(inflater, parent, false))
                VT_DEVICE -> DeviceViewHolder(
                    binding = ItemCastDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onDeviceClicked = onDeviceClicked,
                )
                else -> FooterViewHolder(ItemCastRoutesFooterBinding.inflate(inflater, parent, false), onFooterClicked)
            }
        }
    }

    class HeaderViewHolder(
        private val binding: ItemCastRoutesHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CastAdapterItem.Header) {
            binding.tvTitle.setText(item.title)
        }
    }

    class NoResultsViewHolder(
        private val binding: ItemCastRoutesNoResultsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CastAdapterItem.NoResults) {
            // The spinner shows while isScanning is true, so the same row covers both an ongoing
            // scan and an empty result.
            binding.progressBar.isVisible = item.isScanning
            binding.tvMessage.setText(item.message)
        }
    }

    class DeviceViewHolder(
        private val binding: ItemCastDeviceBinding,
        private val onDeviceClicked: (CastDevice) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(device: CastDevice) {
            // Speaker gets the speaker icon; every other DeviceType falls back to the TV icon.
            binding.ivIcon.setImageResource(
                when (device.type) {
                    DeviceType.Speaker -> R.drawable.outline_speaker_24
                    else -> R.drawable.baseline_tv_24
                }
            )
            binding.tvDeviceName.text = device.name
            // The listener is replaced on every bind so that a recycled holder reports the device
            // it currently shows, not an earlier one.
            binding.root.setOnClickListener { onDeviceClicked(device) }
        }
    }

    class FooterViewHolder(
        binding: ItemCastRoutesFooterBinding,
        onFooterClicked: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once at creation rather than in a bind method, since the footer's action does
            // not depend on any item.
            binding.root.setOnClickListener { onFooterClicked() }
        }
    }
}
