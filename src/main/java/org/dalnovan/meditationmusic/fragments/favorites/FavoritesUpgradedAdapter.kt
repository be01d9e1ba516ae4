/*
 * Shows at most one banner row in a RecyclerView offering to move old favorites, and reports which
 * of its two buttons was tapped through the listener. The row exists only while isShowingHeader is
 * true: the setter adds or clears one placeholder item and notifies position 0. Each holder wires
 * its buttons once, in init.
 */
package org.dalnovan.meditationmusic.fragments.favorites

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.dalnovan.meditationmusic.databinding.ItemFavoritesUpgradedBinding

class FavoritesUpgradedAdapter(
    private val listener: OnFavoritesUpgradedAdapterListener,
) : RecyclerView.Adapter<FavoritesUpgradedAdapter.ItemViewHolder>() {

    /**
     * Holds either nothing or one placeholder object. Its content is never read; only its size
     * matters.
     */
    private val items = ArrayList<Any>()

    var isShowingHeader: Boolean = false
        set(value) {
            field = value
            if (value) {
                // Setting true twice does not add a second row.
                if (items.isEmpty()) {
                    items.add(Any())
                    notifyItemInserted(0)
                }
            } else {
                // Setting false twice sends notifyItemRemoved(0) only when a row was actually
                // there.
                if (items.isNotEmpty()) {
                    items.clear()
                    notifyItemRemoved(0)
                }
            }
        }

    override fun getItemCount(): Int = items.size

    /**
     * Nothing to bind, because the row carries no per-item data.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemFavoritesUpgradedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(binding: ItemFavoritesUpgradedBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.btnNotNow.setOnClickListener {
                listener.onMigrateOldFavoritesNotNow()
            }

            binding.btnMove.setOnClickListener {
                listener.onMigrateOldFavorites()
            }
        }
    }

    interface OnFavoritesUpgradedAdapterListener {
        fun onMigrateOldFavorites()
        fun onMigrateOldFavoritesNotNow()
    }
}
