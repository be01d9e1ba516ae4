/*
 * Lists LibraryFilter chips and forwards each tap, together with its holder, to an
 * OnItemClickedListener. A filter's selection lives in its own isSelected flag. bind turns that
 * flag into card and text colors, and setItemSelected changes the flag and redraws only that row.
 * A selected card takes the color string carried by the filter itself.
 */
package org.dalnovan.meditationmusic.fragments.library

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.databinding.ItemLibraryAdvanceFilterSearchBinding
import org.dalnovan.meditationmusic.fragments.AbsAdapter
import org.dalnovan.meditationmusic.fragments.library.filter.LibraryFilter
import org.dalnovan.meditationmusic.fragments.main.OnItemClickedListener

class LibraryFilterItemsAdapter(
    private val listener: OnItemClickedListener<LibraryFilter>
) : AbsAdapter<LibraryFilterItemsAdapter.AdvanceFilterSearchViewHolder, LibraryFilter>() {

    private fun onItemClicked(holder: RecyclerView.ViewHolder) =
        get(holder.absoluteAdapterPosition)?.let {
            listener.onItemClicked(
                it,
                holder
            )
        }

    override fun onBindViewHolder(holder: AdvanceFilterSearchViewHolder, position: Int) {
        holder.bind(get(position))
    }

    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdvanceFilterSearchViewHolder {
        return AdvanceFilterSearchViewHolder(
            ItemLibraryAdvanceFilterSearchBinding.inflate(inflater, parent, false)
        )
    }

    inner class AdvanceFilterSearchViewHolder(private val binding: ItemLibraryAdvanceFilterSearchBinding) :
        RecyclerView.ViewHolder(binding.root), Loggable {

        init {
            itemView.setOnClickListener { onItemClicked(this) }
        }

        /**
         * Unselected cards use the shared unselected color. A selected card whose color string
         * fails to parse falls back to that same color, so the bind does not crash.
         */
        private fun getCardBackgroundColor(isSelected: Boolean, item: LibraryFilter?): Int =
            with(itemView.context) {
                if (!isSelected) {
                    getCompatColor(R.color.libSearchFilterBoxUnselected)
                } else {
                    try {
                        Color.parseColor(item?.color)
                    } catch (ex: IllegalArgumentException) {
                        getCompatColor(R.color.libSearchFilterBoxUnselected)
                    }
                }
            }

        private fun getTextColor(isSelected: Boolean): Int = with(itemView.context) {
            // Selected chips get white text, and unselected chips get the default text color
            // resource.
            getCompatColor(if (isSelected) R.color.white else R.color.textBlackDayWhiteNight)
        }

        fun bind(item: LibraryFilter?) {
            binding.apply {
                // A null item binds as empty text with the unselected colors.
                setText(item?.title ?: "")
                setTextColor(getTextColor(item?.isSelected ?: false))
                setCardColor(getCardBackgroundColor(item?.isSelected ?: false, item))
                log("bind: ${item?.title} isSelected ${item?.isSelected}")
            }
        }
    }

    fun setItemSelected(item: LibraryFilter, isSelected: Boolean = true) {
        // indexOf matches by equality, so a filter that is not in the list gives -1 and the call
        // does nothing.
        val position = items.indexOf(item)
        if (position < 0 || position >= items.size) return
        // Changes the stored item in place, and notifyItemChanged then rebinds only that position.
        items[position].isSelected = isSelected
        notifyItemChanged(position)
    }
}
