/*
 * Shows a single loading row while isLoading is true and nothing otherwise, binding the given
 * string resource into an inflated item layout.
 */
package org.dalnovan.meditationmusic.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.databinding.ItemLoadingBinding

@Suppress("unused")
class LoadingAdapter(
    private val loadingMessage: Int = R.string.loading_caps,
) : RecyclerView.Adapter<LoadingAdapter.LoadingViewHolder>() {

    var isLoading: Boolean = false
        set(value) {
            // Setting an equal value returns early, so RecyclerView gets no insert or remove for a
            // state that did not change.
            if (field == value) {
                return
            }
            field = value
            // The field is updated before notifying, so getItemCount already reports 1 or 0 when
            // RecyclerView asks.
            if (value) {
                notifyItemInserted(0)
            } else {
                notifyItemRemoved(0)
            }
        }

    override fun getItemCount(): Int =
        if (isLoading) 1 else 0

    override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) =
        holder.bind(loadingMessage)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LoadingViewHolder =
        LoadingViewHolder(
            ItemLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class LoadingViewHolder(
        private val binding: ItemLoadingBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(message: Int) =
            with(binding) {
                // message is a string resource id, so setText loads the text from resources.
                binding.message.setText(message)
            }
    }
}
