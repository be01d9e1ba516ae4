/*
 * Shows a pair of placeholder rows for a home section while it loads, and nothing otherwise. The
 * caller toggles setLoading, which flips the flag that getItemCount reads and sends insert or
 * remove notices for positions 0 and 1. The Mode given at construction picks one loading layout
 * for every row.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.dalnovan.meditationmusic.databinding.ItemBreatheInSectionLoadingBinding
import org.dalnovan.meditationmusic.databinding.ItemHomeTrackLoadingBinding
import org.dalnovan.meditationmusic.databinding.ItemSeriesLoadingBinding
import org.dalnovan.meditationmusic.ui.fragments.AbsAdapter

class HomeSectionLoadingAdapter(private val mode: Mode) :
    AbsAdapter<RecyclerView.ViewHolder, Any>() {

    enum class Mode { Series, Tracks, Breathe }
    private var isLoading = false

    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The viewType is ignored because the mode is fixed per adapter; Tracks has no branch of
        // its own and takes the else layout.
        return when (mode) {
            Mode.Series -> {
                val binding = ItemSeriesLoadingBinding.inflate(inflater, parent, false)
                HomeSeriesLoadingViewHolder(binding)
            }
            Mode.Breathe -> {
                val binding = ItemBreatheInSectionLoadingBinding.inflate(inflater, parent, false)
                BreatheLoadingViewHolder(binding)
            }
            else -> {
                val binding = ItemHomeTrackLoadingBinding.inflate(inflater, parent, false)
                HomeTracksLoadingViewHolder(binding)
            }
        }
    }

    class HomeTracksLoadingViewHolder(binding: ItemHomeTrackLoadingBinding)
        : RecyclerView.ViewHolder(binding.root)

    class HomeSeriesLoadingViewHolder(binding: ItemSeriesLoadingBinding)
        : RecyclerView.ViewHolder(binding.root)

    class BreatheLoadingViewHolder(binding: ItemBreatheInSectionLoadingBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Placeholders carry no data, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    // Two placeholder items are shown while loading
    override fun getItemCount() = if (isLoading) 2 else 0

    fun setLoading(value: Boolean) {
        // Same-value calls change nothing, so the notices always match the count: going from false
        // to true takes the count from 0 to 2, matching the two inserted positions.
        if (isLoading != value) {
            isLoading = value
            if (isLoading) {
                notifyItemRangeInserted(0, 2)
                notifyItemRangeChanged(0, 2)
            } else {
                notifyItemRangeRemoved(0, 2)
            }
        }
    }

    fun isLoading() = isLoading
}
