/*
 * Adapter for a list of filter strings in which one string is selected at a time. Changing
 * selectedItem redraws only the newly selected row and the previously selected row. It also raises
 * a one-shot flag, so the next bind of the new selection tells the listener that this row received
 * focus. Each bound row picks its stroke, text colour and background by whether it matches the
 * selection. A click both updates the selection and reports the clicked text to the listener.
 */
package org.dalnovan.meditationmusic.fragments.track

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.databinding.ItemTrackFilterBinding
import org.dalnovan.meditationmusic.fragments.AbsAdapter

class TrackFilterAdapter(
    private val listener: OnTrackFilterAdapterListener
) : AbsAdapter<TrackFilterAdapter.TrackFilterItemViewHolder, String>() {

    /**
     * Empty means nothing is selected; assigning the current value again does nothing.
     */
    var selectedItem: String = ""
        set(value) {
            if (field != value) {
                var prevItemIdx: Int = -1
                // Read before field is overwritten, so this finds the old selection's position;
                // indexOf gives -1 when the item is absent, and the range checks below skip that
                // case.
                if (selectedItem.isNotEmpty()) {
                    prevItemIdx = items.indexOf(selectedItem)
                }
                field = value
                val updatedItemIndx = items.indexOf(selectedItem)
                if (updatedItemIndx >= 0 && updatedItemIndx < items.size) {
                    notifyItemChanged(updatedItemIndx)
                    // Set only when the new value is in the list. For example, selecting a string
                    // not in items redraws just the old row and raises no focus callback.
                    didSelectedItemGainFocus = true
                }
                if (prevItemIdx >= 0 && prevItemIdx < items.size) {
                    notifyItemChanged(prevItemIdx)
                }
            }
        }

    override fun onBindViewHolder(holder: TrackFilterItemViewHolder, position: Int) {
        get(position)?.run {
            holder.bind(this)
        }
    }

    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): TrackFilterItemViewHolder {
        return TrackFilterItemViewHolder(ItemTrackFilterBinding.inflate(inflater, parent, false))
    }

    /**
     * Shared by all holders and cleared by the first bind of the selected row, so the focus
     * callback fires once per selection change.
     */
    private var didSelectedItemGainFocus: Boolean = false
    inner class TrackFilterItemViewHolder(private val binding: ItemTrackFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bind(itemBinding: ItemTrackFilterBinding, item: String) {
            itemBinding.tvText.text = item
            itemBinding.cvButton.strokeColor = binding.root.context.getCompatColor(
                if (item == selectedItem)
                    R.color.trackListItemFilterStrokeSelected else R.color.trackListItemFilterStroke
            )
            itemBinding.tvText.setTextColorCompat(
                if (item == selectedItem) R.color.trackListItemFilterSelected else R.color.trackListItemFilter
            )
            itemBinding.background.background =
                ContextCompat.getDrawable(
                    binding.root.context,
                       if (item == selectedItem) R.drawable.bg_gradient_section
                       else R.drawable.bg_gradient_section_stable
                   )
            if (item == selectedItem && didSelectedItemGainFocus) {
                didSelectedItemGainFocus = false
                listener.onSelectedItemDidReceiveFocus(this)
            }
            itemBinding.root.setOnClickListener {
                // Goes through the setter above, which redraws the affected rows before the
                // listener is told.
                selectedItem = item
                listener.onFilterItemClicked(this, item)
            }
        }

        fun bind(item: String) {
            bind(binding, item)
        }
    }

    interface OnTrackFilterAdapterListener {
        fun onFilterItemClicked(viewHolder: RecyclerView.ViewHolder, filterText: String)
        fun onSelectedItemDidReceiveFocus(viewHolder: RecyclerView.ViewHolder)
    }
}
