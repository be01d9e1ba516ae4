/*
 * Shows listening-history entries in a RecyclerView and turns taps into Action values passed to
 * the caller's onAction callback. DiffUtil matches rows by track id and redraws a row when the
 * item differs by equality. The edit-mode flag is read at bind time to show or hide each row's
 * remove control.
 */
package org.dalnovan.meditationmusic.ui.fragments.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.setCardBackgroundColorCompat
import org.dalnovan.meditationmusic.databinding.ItemListeneningHistoryBinding
import org.dalnovan.meditationmusic.feature.history.entity.ListeningHistoryItem

internal class ListeningHistoryAdapter(
    private val onAction: (Action) -> Unit
) : ListAdapter<ListeningHistoryItem, ListeningHistoryAdapter.HistoryItemViewHolder>(
    object : DiffUtil.ItemCallback<ListeningHistoryItem>() {
        /**
         * Rows count as the same entry when their track ids match, so a changed item for the same
         * track updates in place.
         */
        override fun areItemsTheSame(
            oldItem: ListeningHistoryItem,
            newItem: ListeningHistoryItem
        ): Boolean = oldItem.track.id == newItem.track.id

        /**
         * Uses the item's equals, so any field change rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: ListeningHistoryItem,
            newItem: ListeningHistoryItem
        ): Boolean = oldItem == newItem
    }
) {
    // Setting this rebinds every row, even if the value is unchanged.
    var isEditMode: Boolean = false
        set(value) {
            field = value
            // Rebinding all rows lets bind show or hide each remove control.
            notifyItemRangeChanged(0, itemCount)
        }

    class HistoryItemViewHolder(
        private val binding: ItemListeneningHistoryBinding,
        private val onAction: (Action) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder and read binding.item at click time, so they act on
         * whatever item the holder is bound to now; a click before the first bind does nothing.
         */
        init {
            binding.remove.root.setOnClickListener {
                binding.item?.let {
                    onAction(Action.Remove(it))
                }
            }
            binding.root.setOnClickListener {
                binding.item?.let {
                    onAction(Action.Open(it))
                }
            }
            binding.btnOpenSerieDetails.setOnClickListener {
                binding.item?.let {
                    onAction(Action.OpenSeriesDetails(it))
                }
            }
        }

        fun bind(
            item: ListeningHistoryItem,
            isEditMode: Boolean
        ) {
            // Reset on every bind, since views are recycled between rows.
            binding.card.setCardBackgroundColorCompat(R.color.listItemBackground)
            binding.item = item
            // GONE rather than INVISIBLE, so the control takes no space outside edit mode.
            binding.remove.root.visibility = if (isEditMode) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: HistoryItemViewHolder, position: Int) {
        holder.bind(getItem(position), isEditMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryItemViewHolder {
        return HistoryItemViewHolder(
            binding = ItemListeneningHistoryBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            onAction = onAction
        )
    }

    // Each action carries the tapped item, so the callback can handle any action through item.
    sealed class Action(open val item: ListeningHistoryItem) {
        data class Open(override val item: ListeningHistoryItem) : Action(item)
        data class Remove(override val item: ListeningHistoryItem) : Action(item)
        data class OpenSeriesDetails(override val item: ListeningHistoryItem) : Action(item)
    }
}
