/*
 * Lists listening history entries, diffed with HistoryItem.DIFF_CALLBACK, and binds each one into
 * a data-bound card. Taps on the card, the remove control and the series button go to Callback.
 * Edit mode controls whether each row's remove control is shown, and changing it rebinds every
 * current row.
 */
package org.dalnovan.meditationmusic.fragments.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.setCardBackgroundColorCompat
import org.dalnovan.meditationmusic.databinding.ItemListeneningHistoryBinding
import org.dalnovan.meditationmusic.model.history.HistoryItem

class ListeningHistoryAdapter(
    private val callback: Callback,
) : ListAdapter<HistoryItem, ListeningHistoryAdapter.HistoryItemViewHolder>(HistoryItem.DIFF_CALLBACK) {

    var isEditMode: Boolean = false
        set(value) {
            field = value
            // A change notice over the whole range makes onBindViewHolder run again, so rows pick
            // up the new remove visibility without a new list being submitted.
            notifyItemRangeChanged(0, itemCount)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryItemViewHolder {
        return HistoryItemViewHolder(
            binding = ItemListeneningHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HistoryItemViewHolder, position: Int) {
        holder.bind(
            historyItem = getItem(position),
        )
    }

    inner class HistoryItemViewHolder(
        private val binding: ItemListeneningHistoryBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            historyItem: HistoryItem,
        ) {
            binding.card.setCardBackgroundColorCompat(R.color.listItemBackground)
            binding.item = historyItem
            // GONE rather than INVISIBLE, so the control takes no space outside edit mode.
            binding.remove.root.visibility =
                if (isEditMode) View.VISIBLE else View.GONE

            // Listeners are reassigned on each bind, so they capture the item now shown rather
            // than the one the holder was first bound to.
            binding.remove.root.setOnClickListener {
                callback.onTempRemoveItem(item = historyItem)
            }
            binding.root.setOnClickListener {
                callback.onItemClicked(historyItem)
            }
            binding.btnOpenSerieDetails.setOnClickListener {
                callback.onOpenSeriesDetails(historyItem)
            }
        }
    }

    interface Callback {
        fun onItemClicked(item: HistoryItem)
        fun onOpenSeriesDetails(item: HistoryItem)
        fun onTempRemoveItem(item: HistoryItem)
    }
}
