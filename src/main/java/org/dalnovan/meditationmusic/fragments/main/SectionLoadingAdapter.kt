/*
 * Shows a fixed number of placeholder rows while a home section loads. Each row inflates a track
 * or series loading layout, chosen by the constructor's type. setLoading switches the row count
 * between LOADING_HOLDERS_COUNT and zero and reports the change as a range insert or remove.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.databinding.ItemHomeTrackLoadingBinding
import org.dalnovan.meditationmusic.databinding.ItemSeriesLoadingBinding

class SectionLoadingAdapter(
    private val type: Type
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class Type{ Tracks, Series }

    var isLoading: Boolean = true
        private set

    override fun getItemCount(): Int {
        // The row count comes only from the flag, so every change to isLoading must be followed by
        // a matching notify call.
        return if(isLoading) LOADING_HOLDERS_COUNT else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (type) {
            Type.Tracks -> {
                val binding = ItemHomeTrackLoadingBinding.inflate(inflater, parent, false)
                binding.isVisible = true
                binding
            }
            Type.Series -> {
                ItemSeriesLoadingBinding.inflate(inflater, parent, false)
            }
        }
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    /**
     * Placeholders carry no per-position data, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    fun setLoading(value: Boolean) {
        if (isLoading != value) {
            // A non-zero count means the adapter is still loading, so value is false here.
            // isLoading is updated before notifying, so itemCount already reads 0 when
            // RecyclerView queries it.
            if (itemCount > 0) {
                isLoading = value
                notifyItemRangeRemoved(0, LOADING_HOLDERS_COUNT)
            } else {
                isLoading = value

                if (value) {
                    // isLoading is already true at this point, so itemCount gives the 2 new
                    // placeholder rows.
                    notifyItemRangeInserted(0, itemCount)
                } else {
                    notifyItemRangeRemoved(0, LOADING_HOLDERS_COUNT)
                }
            }
        }
    }

    companion object {
        private const val LOADING_HOLDERS_COUNT = 2
    }
}
