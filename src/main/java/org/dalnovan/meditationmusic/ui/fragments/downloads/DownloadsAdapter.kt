/*
 * Shows downloaded tracks in a RecyclerView list and turns taps on each row into Action events for
 * the caller's onAction callback. Rows are matched by track id, both for DiffUtil updates and for
 * stable item ids. Each bind fills the row from its DownloadListItem and also starts a track image
 * load through the image pre-loading base adapter.
 */
package org.dalnovan.meditationmusic.ui.fragments.downloads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil

import com.mm.common.Loggable

import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.databinding.ItemDownloadBinding
import org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem

/**
 * imageSize is passed twice to the base adapter, as both the width and the height of the requested
 * images.
 */
class DownloadsAdapter constructor(
    imageSize: Int,
    glideRequests: GlideRequests,
    private val onAction: (Action) -> Unit
) : AbsImagePreLoaderAdapter<DownloadListItem, DownloadsAdapter.DownloadViewHolder>(
    glideRequests,
    imageSize,
    imageSize,
    object : DiffUtil.ItemCallback<DownloadListItem>() {

        /**
         * Rows with the same track id count as the same entry, so a new state for a track is
         * reported as a change to that row rather than as a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: DownloadListItem,
            newItem: DownloadListItem
        ): Boolean {
            return oldItem.track.id == newItem.track.id
        }

        /**
         * Any difference found by equals, such as a new download progress, makes DiffUtil rebind
         * that row.
         */
        override fun areContentsTheSame(
            oldItem: DownloadListItem,
            newItem: DownloadListItem
        ): Boolean {
            return oldItem == newItem
        }
    }

), Loggable {

    // Stable ids let RecyclerView keep views tied to tracks across updates, and getItemId must
    // then be unique per row, which holds only while track ids are unique in the list.
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).track.id
    }

    // isFirstLoad is handed to the holder and the image request, then cleared, so only the first
    // bind after it was set sees true and later binds, including rebinds of the same row, see
    // false.
    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {

        val item = getItem(position)
        holder.bind(item, isFirstLoad)
        loadImageRequest(position, isFirstLoad).into(holder.imageView)
        isFirstLoad = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val binding = ItemDownloadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return DownloadViewHolder(binding, onAction)
    }

    // Every action carries the row's item, so the handler needs no position lookup.
    sealed class Action(open val item: DownloadListItem) {
        data class Open(override val item: DownloadListItem) : Action(item)
        data class Toggle(override val item: DownloadListItem) : Action(item)
        data class Delete(override val item: DownloadListItem) : Action(item)
    }

    class DownloadViewHolder constructor(
        val binding: ItemDownloadBinding,
        private val onAction: (Action) -> Unit,
    ) :
        AbsImagePreLoaderAdapter.ImageViewHolder(binding.root) {

        /**
         * Listeners are set once per holder and read binding.item at click time, so a recycled
         * holder reports the item it was last bound to; before any bind the item is null and a
         * click does nothing.
         */
        init {
            binding.rlTopContainer.setOnClickListener {
                binding.item?.let {
                    onAction.invoke(Action.Open(it))
                }
            }
            binding.ivDelete.setOnClickListener {
                binding.item?.let {
                    onAction.invoke(Action.Delete(it))
                }
            }
            binding.ivDownloadStatus.setOnClickListener {
                binding.item?.let {
                    onAction.invoke(Action.Toggle(it))
                }
            }
        }

        /**
         * Setting binding.item feeds the layout's bound fields and is also what the click
         * listeners read later; progress is converted to a float for the animated setter.
         */
        fun bind(
            item: DownloadListItem,
            isFirstLoad: Boolean,
        ) {
            binding.item = item
            binding.cpbProgress.setProgressWithAnimation(item.downloadProgress.toFloat())
        }

        /**
         * The view that onBindViewHolder loads the track image into.
         */
        override val imageView: ImageView
            get() = binding.ivTrackPhoto

    }
}
