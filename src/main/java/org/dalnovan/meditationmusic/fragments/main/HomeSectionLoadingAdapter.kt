/*
 * Shows placeholder rows for a home section while its content loads. isLoading decides whether the
 * list holds two rows or none, and the setter sends the matching insert or remove notifications.
 * The Mode passed in the constructor fixes which placeholder layout every row inflates, and
 * onBindViewHolder binds nothing.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.databinding.ItemBreatheInSectionLoadingBinding
import org.dalnovan.meditationmusic.databinding.ItemHomeTrackLoadingBinding
import org.dalnovan.meditationmusic.databinding.ItemSeriesLoadingBinding
import org.dalnovan.meditationmusic.fragments.AbsAdapter

class HomeSectionLoadingAdapter(private val mode: Mode) :
    AbsAdapter<RecyclerView.ViewHolder, Any>() {

    enum class Mode {
        Series, Tracks, Breathe
    }


    /**
     * The setter acts only on a real change and notifies positions 0 and 1. This must match the
     * fixed count of 2 in getItemCount, or RecyclerView will see an inconsistent item count.
     */
    var isLoading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (field) {
                    notifyItemRangeInserted(0, 2)
                    // Right after inserting them, the same two positions are also marked as
                    // changed.
                    notifyItemRangeChanged(0, 2)
                } else {
                    notifyItemRangeRemoved(0, 2)
                }
            }
        }

    override fun getItemCount(): Int {
        // Two rows while loading, none otherwise.
        return if (isLoading) 2 else 0
    }


    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every row in one adapter uses the same holder. Mode.Tracks falls
        // through to the else branch.
        return when (mode) {
            Mode.Series -> {
                HomeSeriesLoadingViewHolder(
                    ItemSeriesLoadingBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            Mode.Breathe -> {
                BreatheLoadingViewHolder(
                    ItemBreatheInSectionLoadingBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                HomeTracksLoadingViewHolder(
                    ItemHomeTrackLoadingBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Placeholder rows have no data, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * These holders only wrap the inflated root view and keep no reference to the binding.
     */
    class HomeSeriesLoadingViewHolder(binding: ItemSeriesLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HomeTracksLoadingViewHolder(binding: ItemHomeTrackLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    class BreatheLoadingViewHolder(binding: ItemBreatheInSectionLoadingBinding) : RecyclerView.ViewHolder(binding.root)
}
