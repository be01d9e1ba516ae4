/*
 * Shows placeholder rows for a home section while its data loads, choosing the track or series
 * layout from the Type it is built with. It starts in the loading state and can be switched with
 * setLoading.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.databinding.ItemHomeTrackLoadingBinding
import org.dalnovan.meditationmusic.databinding.ItemSeriesLoadingBinding

class SectionLoadingAdapter(private val type: Type): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * The number of placeholder rows shown while loading.
         */
        private const val LOADING_HOLDERS_COUNT = 2
    }
    enum class Type { Tracks, Series }

    private var isLoading = true

    /**
     * The adapter shows two rows while loading and is empty otherwise.
     */
    override fun getItemCount() = if(isLoading) LOADING_HOLDERS_COUNT else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = if(type == Type.Tracks)
            ItemHomeTrackLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // Only the track placeholder sets its binding's isVisible variable; the series
                // binding is inflated as is.
                this.isVisible = true
            }
        else
            ItemSeriesLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    /**
     * Placeholders have no data to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    fun setLoading(loading: Boolean) {
        // Repeated calls with the same value return early, so the notify calls always match a real
        // change from 0 to 2 rows or from 2 to 0.
        if(isLoading == loading) return
        isLoading = loading
        if(loading)
            // itemCount is read after the flag flips, so it is already 2; removal uses the
            // constant because itemCount is 0 by then.
            notifyItemRangeInserted(0, itemCount)
        else
            notifyItemRangeRemoved(0, LOADING_HOLDERS_COUNT)
    }

    fun isLoading() = isLoading
}
