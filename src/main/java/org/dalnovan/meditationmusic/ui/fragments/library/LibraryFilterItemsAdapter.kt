/*
 * Lists library filter options as selectable chips on top of `AbsAdapter`, which supplies the
 * `items` list and `get`. A tap on a row goes straight to the listener with the filter and its
 * holder. `setItemSelected` changes the filter's `isSelected` flag in place and rebinds only that
 * row. When bound, a selected chip takes the filter's own color and white text, and an unselected
 * one uses fixed theme colors.
 */
package org.dalnovan.meditationmusic.ui.fragments.library

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mm.common.Loggable

import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.databinding.ItemLibraryAdvanceFilterSearchBinding
import org.dalnovan.meditationmusic.ui.fragments.AbsAdapter
import org.dalnovan.meditationmusic.ui.fragments.library.filter.LibraryFilter
import org.dalnovan.meditationmusic.ui.fragments.main.OnItemClickedListener

class LibraryFilterItemsAdapter(private val listener: OnItemClickedListener<LibraryFilter>) :
    AbsAdapter<LibraryFilterItemsAdapter.AdvanceFilterSearchViewHolder, LibraryFilter>() {

    /**
     * The adapter position can be `NO_POSITION` during a removal, and `get` is treated as possibly
     * null, so the listener is called only when a filter is found.
     */
    private fun onItemClicked(holder: RecyclerView.ViewHolder){
        get(holder.absoluteAdapterPosition)?.let {
            listener.onItemClicked(it, holder)
        }
    }

    override fun onBindViewHolder(holder: AdvanceFilterSearchViewHolder, position: Int) {
        holder.bind(get(position))
    }

    override fun onCreateHolder(inflater: LayoutInflater,parent: ViewGroup,viewType: Int): AdvanceFilterSearchViewHolder {
        return AdvanceFilterSearchViewHolder(ItemLibraryAdvanceFilterSearchBinding.inflate(inflater, parent, false))
    }

    fun setItemSelected(item: LibraryFilter, isSelected: Boolean = true) {
        // `indexOf` uses equality and returns -1 for a filter that is not in the list, in which
        // case nothing changes. The range check rules that case out.
        val position = items.indexOf(item)
        if (position >= 0 && position < items.size) {
            // Changes the shared filter object itself, so anything else holding this same instance
            // sees the new selection.
            items[position].isSelected = isSelected
            notifyItemChanged(position)
        }
    }

    inner class AdvanceFilterSearchViewHolder(
        private val binding: ItemLibraryAdvanceFilterSearchBinding
    ) : RecyclerView.ViewHolder(binding.root), Loggable {

        init {
            itemView.setOnClickListener {
                onItemClicked(this)
            }
        }

        /**
         * A selected filter whose color string cannot be parsed falls back to the unselected
         * background instead of throwing.
         */
        private fun getCardBackgroundColor(isSelected: Boolean, item: LibraryFilter?): Int {
            return if (isSelected) {
                try {
                    Color.parseColor(item?.color)
                } catch (e: IllegalArgumentException) {
                    itemView.context.getCompatColor(R.color.libSearchFilterBoxUnselected)
                }
            } else itemView.context.getCompatColor(R.color.libSearchFilterBoxUnselected)
        }
        private fun getTextColor(isSelected: Boolean) = itemView.context.getCompatColor(if (isSelected) R.color.white else R.color.textBlackDayWhiteNight)
        fun bind(item: LibraryFilter?) {
                // A null item binds empty text and the unselected colors.
                binding.setText(item?.title ?: "")
                binding.setTextColor(getTextColor(item?.isSelected ?: false))
                binding.setCardColor(getCardBackgroundColor(item?.isSelected ?: false, item))
            log("bind: ${item?.title} isSelected ${item?.isSelected}")
        }
    }

}
