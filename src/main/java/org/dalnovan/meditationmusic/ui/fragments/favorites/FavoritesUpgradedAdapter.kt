/*
 * Shows an optional one-row header that offers to move old favorites, and forwards its Move and
 * Not now buttons to a listener. The backing list holds at most one placeholder object, which
 * setShowingHeader adds or removes, so the item count is only ever zero or one.
 */
package org.dalnovan.meditationmusic.ui.fragments.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.databinding.ItemFavoritesUpgradedBinding

class FavoritesUpgradedAdapter(private val listener: OnFavoritesUpgradedAdapterListener) :
    RecyclerView.Adapter<FavoritesUpgradedAdapter.ItemViewHolder>() {

    private val items = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemFavoritesUpgradedBinding = ItemFavoritesUpgradedBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ItemViewHolder(binding)
    }

    /**
     * Nothing is bound here, because the header row has no per-item data; all of its behavior is
     * wired up in the holder's init.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        return items.size
    }

    private var isShowingHeader = false

    fun isShowingHeader() = isShowingHeader

    /**
     * Notifications fire only when the list actually changes, so calling this with true twice
     * inserts just once. The flag itself is updated on every call.
     */
    fun setShowingHeader(value: Boolean) {
        isShowingHeader = value
        if (value) {
            if (items.isEmpty()) {
                items.add(Any())
                notifyItemInserted(0)
            }
        } else {
            if (items.isNotEmpty()) {
                items.clear()
                notifyItemRemoved(0)
            }
        }
    }

    /**
     * This is an inner class so its click handlers can reach the adapter's listener.
     */
    inner class ItemViewHolder(binding: ItemFavoritesUpgradedBinding) :
        RecyclerView.ViewHolder(binding.root) {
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
