/*
 * Shows the list of breathe entries, one row per BreatheDto, and reports a tapped entry to the
 * listener passed in. As a ListAdapter, it diffs each submitted list against the previous one
 * using the callback below. Only rows whose content changed are bound again.
 */
package org.dalnovan.meditationmusic.fragments.breathe.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mm.common.Loggable

import org.dalnovan.meditationmusic.databinding.ItemBreatheInListBinding
import org.dalnovan.meditationmusic.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.fragments.main.OnItemClickedListener

class BreatheListAdapter(
    private val onBreatheClickListener: OnItemClickedListener<BreatheDto>
) : ListAdapter<BreatheDto, BreatheListAdapter.BreatheViewHolder>(
    object : DiffUtil.ItemCallback<BreatheDto>() {
        /**
         * Rows are matched by name alone, so two entries that share a name count as the same item.
         */
        override fun areItemsTheSame(oldItem: BreatheDto, newItem: BreatheDto): Boolean = oldItem.name == newItem.name

        /**
         * Content equality uses BreatheDto's equals, and a false result causes the row to be bound
         * again.
         */
        override fun areContentsTheSame(oldItem: BreatheDto, newItem: BreatheDto): Boolean = oldItem == newItem
    }
), Loggable {
    override fun onBindViewHolder(holder: BreatheViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreatheViewHolder {
        return BreatheViewHolder(
            ItemBreatheInListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class BreatheViewHolder(private val binding: ItemBreatheInListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BreatheDto) {
            binding.item = item
            binding.breatheContainer.setOnClickListener {
                // The listener is set on every bind, so a click reports the item currently shown
                // together with this holder.
                onBreatheClickListener.onItemClicked(item, this)
            }
        }
    }
}
