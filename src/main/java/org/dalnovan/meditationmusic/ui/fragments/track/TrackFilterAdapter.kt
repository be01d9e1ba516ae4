/*
 * Recycler adapter for a row of text filters, one of them highlighted as selected. Setting
 * selectedItem rebinds the old and new rows so their colors and background change. It also sets a
 * one-shot flag, so the next bind of the selected row calls onSelectedItemDidReceiveFocus. Tapping
 * a row sets selectedItem first and then reports the tapped text to the listener. Rows are found
 * with indexOf, so with duplicate strings only the first match is rebound.
 */
package org.dalnovan.meditationmusic.ui.fragments.track

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.databinding.ItemTrackFilterBinding
import org.dalnovan.meditationmusic.ui.fragments.AbsAdapter

class TrackFilterAdapter(private val listener: OnTrackFilterAdapterListener) :
    AbsAdapter<TrackFilterAdapter.TrackFilterItemViewHolder, String>() {

    interface OnTrackFilterAdapterListener {
        fun onFilterItemClicked(viewHolder: RecyclerView.ViewHolder, filterText: String)
        fun onSelectedItemDidReceiveFocus(viewHolder: RecyclerView.ViewHolder)
    }

    /**
     * Set when a new selection is found in the items; cleared by the first bind of that selected
     * row.
     */
    private var didSelectedItemGainFocus: Boolean = false
    /**
     * An empty string means nothing is selected; styling compares each row's text against this
     * value.
     */
    var selectedItem: String = ""
        set(value) {
            if (field != value) {
                // The old index must be read before field is reassigned, because the old value is
                // lost afterwards; an empty old value skips the lookup.
                val oldSelectionIndex: Int =
                    if (field.isNotEmpty()) {
                        items.indexOf(field)
                    } else {
                        -1
                    }
                field = value
                // Example: items [All, Calm, Sleep], selection All to Sleep gives old 0 and new 2,
                // both rows rebound and the flag set. A value not in the list gives -1, so nothing
                // is rebound and the flag is left unchanged.
                val newSelectionIndex = items.indexOf(field)
                if (newSelectionIndex >= 0 && newSelectionIndex < items.size) {
                    notifyItemChanged(newSelectionIndex)
                    didSelectedItemGainFocus = true
                }
                if (oldSelectionIndex >= 0 && oldSelectionIndex < items.size) {
                    notifyItemChanged(oldSelectionIndex)
                }
            }
        }

    /**
     * If get returns null for the position, the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: TrackFilterItemViewHolder, position: Int) {
        get(position)?.let { item ->
            holder.bind(item)
        }
    }

    override fun onCreateHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): TrackFilterItemViewHolder {
        return TrackFilterItemViewHolder(ItemTrackFilterBinding.inflate(inflater, parent, false))
    }

    inner class TrackFilterItemViewHolder(
        private val binding: ItemTrackFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            bind(binding, item)
        }

        private fun bind(itemBinding: ItemTrackFilterBinding, item: String) {

            itemBinding.tvText.text = item
            // Stroke color, text color and background all follow the same equality test against
            // selectedItem.
            itemBinding.cvButton.setStrokeColor(
                binding.root.context.getCompatColor(
                    if (item == selectedItem) {
                        R.color.trackListItemFilterStrokeSelected
                    } else {
                        R.color.trackListItemFilterStroke
                    }
                )
            )
            itemBinding.tvText.setTextColorCompat(
                if (item == selectedItem) {
                    R.color.trackListItemFilterSelected
                } else {
                    R.color.trackListItemFilter
                }
            )
            itemBinding.background.background = ContextCompat.getDrawable(
                binding.root.context,
                if (item == selectedItem) {
                    R.drawable.bg_gradient_section
                } else {
                    R.drawable.bg_gradient_section_stable
                }
            )
            if (item == selectedItem && didSelectedItemGainFocus) {
                // The flag is cleared before the callback, so later rebinds of the same row do not
                // report focus again.
                didSelectedItemGainFocus = false
                listener.onSelectedItemDidReceiveFocus(this)
            }
            // The click listener is replaced on every bind. Assigning selectedItem triggers the
            // rebind notifications before the listener hears of the click.
            itemBinding.root.setOnClickListener {
                selectedItem = item
                listener.onFilterItemClicked(this, item)
            }
        }
    }
}
