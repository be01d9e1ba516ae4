/*
 * Shows library series in a RecyclerView list adapter. Items are diffed and given stable ids by
 * series id. Each row binds its title, playback state, single image and a category chip, then
 * loads the header image with Glide. The callback records which ids have already shown their
 * crossfade, so later binds of that id skip the animation. `refresh` swaps the list and the chip
 * mode together, and `refreshSelf` rebinds every visible row.
 */
package org.dalnovan.meditationmusic.ui.fragments.library

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mm.common.Loggable

import org.dalnovan.meditationmusic.common.GlideApp
import org.dalnovan.meditationmusic.databinding.ItemLibraryListBinding
import org.dalnovan.meditationmusic.model.LibrarySeries
import org.dalnovan.meditationmusic.model.singleImage

class LibraryAdapter(private val callback: Callback) : ListAdapter<LibrarySeries, LibraryAdapter.LibraryItemViewHolder>(object : DiffUtil.ItemCallback<LibrarySeries>() {

    /**
     * Compares the whole objects with `==`, so any changed field makes DiffUtil rebind that row.
     */
    override fun areContentsTheSame(oldItem: LibrarySeries, newItem: LibrarySeries) = oldItem == newItem
    override fun areItemsTheSame(oldItem: LibrarySeries, newItem: LibrarySeries) =
            oldItem.id == newItem.id
}), Loggable {
    private var showCategory = false

    init {
        // Stable ids come from the series id, so two series with the same id would clash.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun onBindViewHolder(holder: LibraryItemViewHolder, position: Int) {
        val item = getItem(position)
        // The transition state is read before it is marked done. The first bind of an id fades in,
        // and every later bind of that id returns true and shows at once.
        holder.bind(item, callback.hasDoneTransition(item.id))
        callback.onTransitionDone(item.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryItemViewHolder {
        return LibraryItemViewHolder(ItemLibraryListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun refresh(items: List<LibrarySeries>, showCategory: Boolean, commit: Runnable) {
        // Set before `submitList` because `bind` reads it. Rows that DiffUtil finds unchanged are
        // not rebound, so a change to this flag alone reaches them only through `refreshSelf`.
        this.showCategory = showCategory
        submitList(items, commit)
    }

    fun refreshSelf() {
        // Marks every current position as changed, so all bound rows pick up state the diff does
        // not track, such as `showCategory` or the subscription flag.
        notifyItemRangeChanged(0, itemCount)
    }

    inner class LibraryItemViewHolder(private val binding: ItemLibraryListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LibrarySeries, hasDoneTransition: Boolean) {
            binding.ivSeriesHeaderImage.transitionName = item.title// dynamic transition name is must for recyclerview
            binding.isSubscribed = callback.isSubscribed
            binding.playbackState = item.playBackState
            binding.item = item
            binding.ivSingle.setImageResource(item.singleImage)
            binding.tvSeriesSubCat.text = if (showCategory) item.categoryDisplayName else item.subCategory
            // The chosen color string must be valid for `Color.parseColor`, which throws
            // `IllegalArgumentException` on input it cannot parse.
            binding.cvSeriesSubCat.setCardBackgroundColor(Color.parseColor(if (showCategory) item.categoryColor else item.subCategoryColor))
            // Forces the data binding to apply now instead of on the next frame, so the views are
            // current before the image load starts.
            binding.executePendingBindings()
            // Example: the first bind of series 5 gets a 650 ms crossfade, and any rebind of
            // series 5 gets 0 ms.
            val duration = if (hasDoneTransition) 0 else 650
            GlideApp
                    .with(binding.ivSeriesHeaderImage)
                    .load(item.header)
                    .transition(DrawableTransitionOptions.withCrossFade(duration))
                    .into(binding.ivSeriesHeaderImage)
        }

        init {
            itemView.setOnClickListener {
                // The position is checked because it is `NO_POSITION` while the row is being
                // removed or the layout is pending.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) getItem(position)?.let { callback.onLibItemClick(this, itemView, it, position, binding.ivSeriesHeaderImage) }

            }
        }
    }

    /**
     * The callback used to manage library series list.
     */
    interface Callback {
        val isSubscribed: Boolean
        fun onLibItemClick(
                viewHolder: RecyclerView.ViewHolder,
                itemView: View,
                seriesModel: LibrarySeries,
                position: Int,
                imageView: ImageView)

        /**
         * Tells whether the header crossfade for this series id has already run.
         */
        fun hasDoneTransition(id: Long): Boolean
        /**
         * Called after every bind, so the callback can record that this id's transition has been
         * shown.
         */
        fun onTransitionDone(id: Long)
    }

}
