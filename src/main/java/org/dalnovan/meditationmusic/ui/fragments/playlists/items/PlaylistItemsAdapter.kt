/*
 * Shows playlist entries in a RecyclerView with image preloading and lets a drag move one entry to
 * a new position. reorder copies the current list into a reused buffer, bubbles the moved entry
 * from `from` to `to` with adjacent swaps, records the new index and submits a fresh copy. Row
 * clicks pass the bound entry's track to onClick.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.mm.common.Loggable
import java.util.Collections
import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter
import org.dalnovan.meditationmusic.common.GlideRequest
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.databinding.ItemPlaylistItemBinding

class PlaylistItemsAdapter(
    glideRequests: GlideRequests,
    imgWidthPx: Int,
    imgHeightPx: Int,
    private val onClick: (TrackEntity) -> Unit
) : AbsImagePreLoaderAdapter<PlaylistItemListItem, PlaylistItemsAdapter.ItemViewHolder>(
    glideRequests,
    imgWidthPx, imgHeightPx,
    object : DiffUtil.ItemCallback<PlaylistItemListItem>() {
        /**
         * Entries match when their track ids match, so a moved track counts as the same row at a
         * new position rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: PlaylistItemListItem,
            newItem: PlaylistItemListItem
        ): Boolean =
            oldItem.track.id == newItem.track.id

        override fun areContentsTheSame(
            oldItem: PlaylistItemListItem,
            newItem: PlaylistItemListItem
        ): Boolean = oldItem == newItem
    }
), Loggable {

    val reorderingList = ArrayList<PlaylistItemListItem>()
    var draggedItemIndex: Int = -1
    var isDragEnabled = false

    init {
        // The stable ids are the track ids from getItemId, so each track should appear at most
        // once in the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).track.id
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, loadImageRequest(position, isFirstLoad))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPlaylistItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding, onClick)
    }

    // Both indexes must be valid for currentList, or Collections.swap throws
    // IndexOutOfBoundsException. Example: A B C D with from 0 and to 2 swaps (0,1) then (1,2),
    // giving B C A D. If from equals to, no swap runs and the same order is submitted again.
    fun reorder(from: Int, to: Int) {
        reorderingList.clear()
        reorderingList.addAll(currentList)
        // Move the item from `from` to `to` by swapping adjacent elements
        if (from < to) {
            for (i in from until to) {
                Collections.swap(reorderingList, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(reorderingList, i, i - 1)
            }
        }
        // The list is submitted as a toList copy because the buffer is cleared and refilled on the
        // next call.
        draggedItemIndex = to
        submitList(reorderingList.toList())
    }

    class ItemViewHolder(
        private val binding: ItemPlaylistItemBinding,
        private val onClick: (TrackEntity) -> Unit
    ) : ImageViewHolder(binding.root) {

        init {
            // The listener reads binding.item when clicked, so it reports the entry last bound to
            // this reused holder, and does nothing before the first bind.
            binding.root.setOnClickListener { binding.item?.let { onClick(it.track) } }
        }

        fun bind(item: PlaylistItemListItem, loadImageRequests: GlideRequest<Drawable>) {
            binding.item = item
            loadImageRequests.into(imageView)
        }

        override val imageView: ImageView get() = binding.ivTrackPhoto
    }

}
