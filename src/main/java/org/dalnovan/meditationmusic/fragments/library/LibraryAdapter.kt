/*
 * Shows LibrarySeries rows in a RecyclerView and reports taps and subscription state through a
 * Callback supplied by the host. ListAdapter diffs each new list off the main thread. refresh
 * stores the label mode and submits a list, and bind reads that mode and Callback.isSubscribed for
 * each row it draws. Rows are keyed by series id for both diffing and stable ids, so ids must be
 * unique within a list.
 */
package org.dalnovan.meditationmusic.fragments.library

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.databinding.ItemLibraryListBinding
import org.dalnovan.meditationmusic.model.LibrarySeries
import org.dalnovan.meditationmusic.model.getSingleImage

class LibraryAdapter(
    private var callback: Callback
) : ListAdapter<LibrarySeries, LibraryAdapter.LibraryItemViewHolder>(
    object : DiffUtil.ItemCallback<LibrarySeries>() {
        /**
         * A matching id marks the same row, so an edited series is animated as an update instead
         * of a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: LibrarySeries, newItem: LibrarySeries): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LibrarySeries, newItem: LibrarySeries): Boolean {
            return oldItem == newItem
        }
    }
), Loggable {

    init {
        // This must be set before the adapter is attached, which RecyclerView requires. getItemId
        // supplies the ids.
        this.setHasStableIds(true)
    }


    // Chooses whether the badge shows the category or the sub-category. Only refresh writes it.
    private var showCategory: Boolean = false

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryItemViewHolder {
        return LibraryItemViewHolder(ItemLibraryListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LibraryItemViewHolder, position: Int) =
        holder.bind(getItem(position))

    interface Callback {
        fun onLibItemClick(
            viewHolder: RecyclerView.ViewHolder,
            itemView: View,
            seriesModel: LibrarySeries,
            position: Int,
            imageView: ImageView
        )

        fun isSubscribed(): Boolean
    }

    inner class LibraryItemViewHolder(private val binding: ItemLibraryListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // A row that is being removed or is not laid out yet reports NO_POSITION, so the
                // tap is dropped.
                val model = absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { getItem(it) } ?: return@setOnClickListener
                callback.onLibItemClick(
                    this,
                    itemView,
                    model,
                    absoluteAdapterPosition,
                    binding.ivSeriesHeaderImage
                )
            }
        }

        fun bind(item: LibrarySeries) {
            binding.apply {
                // Each header image gets a transition name per series, so the image passed to
                // onLibItemClick can be matched in a shared-element transition.
                ivSeriesHeaderImage.transitionName = item.title
                setIsSubscribed(callback.isSubscribed())
                setPlaybackState(item.playBackState)
                setItem(item)
                ivSingle.setImageResource(item.getSingleImage())
                tvSeriesSubCat.text = if (showCategory) {
                    item.categoryDisplayName
                } else {
                    item.subCategory
                }
                cvSeriesSubCat.setCardBackgroundColor(
                    Color.parseColor(
                        if (showCategory) {
                            item.categoryColor
                        } else {
                            item.subCategoryColor
                        }
                    )
                )
                // Applies the bound values now instead of on the next frame, so a recycled row
                // never briefly shows the previous series.
                executePendingBindings()
            }
        }
    }


    fun refresh(items: List<LibrarySeries>, showCategory: Boolean, commit: Runnable) {
        // Set before submitList so that rows rebound for this list use the new mode. Rows the diff
        // finds unchanged keep their old label until refreshSelf runs.
        this.showCategory = showCategory
        submitList(items, commit)
    }

    fun refreshSelf() {
        // Rebinds every current row, for example after the subscription state changes, because
        // isSubscribed is read only during bind.
        notifyItemRangeChanged(0, itemCount)
    }
}
