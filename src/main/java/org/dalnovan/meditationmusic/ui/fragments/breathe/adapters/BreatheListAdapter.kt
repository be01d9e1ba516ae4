/*
 * Shows BreatheDto entries in a RecyclerView through ListAdapter, which diffs each submitted list
 * on a background thread with the callback below. onCreateViewHolder inflates a data-bound row,
 * and onBindViewHolder hands that row the item at its position. A tap on a row's container reaches
 * the listener with both the item and its holder.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.databinding.ItemBreatheInListBinding
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.ui.fragments.main.OnItemClickedListener

class BreatheListAdapter(
    private val onBreatheClickListener: OnItemClickedListener<BreatheDto>
) : ListAdapter<BreatheDto, BreatheListAdapter.BreatheViewHolder>(
    object : DiffUtil.ItemCallback<BreatheDto>() {
        /**
         * Rows count as the same item when their names match, so two entries sharing a name are
         * treated as one identity during diffing.
         */
        override fun areItemsTheSame(oldItem: BreatheDto, newItem: BreatheDto): Boolean {
            return oldItem.name == newItem.name
        }

        /**
         * Data class equality compares every field, including exercise and rules, so any change
         * redraws the row.
         */
        override fun areContentsTheSame(oldItem: BreatheDto, newItem: BreatheDto): Boolean {
            return oldItem == newItem
        }
    }
), Loggable {

    inner class BreatheViewHolder(
        private val binding: ItemBreatheInListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BreatheDto) {
            binding.item = item
            // The listener is set again on each bind, so a recycled holder reports the item it
            // shows now.
            binding.breatheContainer.setOnClickListener {
                // Inside this lambda, this refers to the view holder, not the clicked view.
                onBreatheClickListener.onItemClicked(item, this)
            }
        }
    }

    override fun onBindViewHolder(holder: BreatheViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreatheViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        return BreatheViewHolder(ItemBreatheInListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
