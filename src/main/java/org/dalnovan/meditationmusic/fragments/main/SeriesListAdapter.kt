package org.dalnovan.meditationmusic.fragments.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.util.ViewPreloadSizeProvider

import org.dalnovan.meditationmusic.common.extensions.getSingleImage
import org.dalnovan.meditationmusic.common.glide.createGlideRequest
import org.dalnovan.meditationmusic.databinding.ItemSerieBinding
import org.dalnovan.meditationmusic.model.SeriesModel

/**
 * Custom [ListAdapter] for a list of [SeriesModel]s.
 */
class SeriesListAdapter(
    private val imageViewSizeProvider: ViewPreloadSizeProvider<Any>,
    private val onSeriesModelClickedListener: OnItemClickedListener<SeriesModel>
) : ListAdapter<SeriesModel, SeriesListAdapter.SeriesItemViewHolder>(

    SeriesModel.DIFF_CALLBACK
) {


    /**
     * Applied to every row at bind time; changed only through refresh.
     */
    private var isUserSubscribed = false
    private var isFeatured = false


    /**
     * Inflate the View for each [SeriesModel] and return it wrapped in a
     * [SeriesItemViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSerieBinding.inflate(inflater, parent, false)

        // Register each ImageView with the imageViewSizeProvider
        imageViewSizeProvider.setView(binding.ivSeriesImage)
        return SeriesItemViewHolder(binding)
    }

    /**
     * Bind the [SeriesModel] at the given position to its [SeriesItemViewHolder].
     */
    override fun onBindViewHolder(holder: SeriesItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    /**
     * Clears any running animation on the item view.
     */
    override fun onViewDetachedFromWindow(holder: SeriesItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops an animation from carrying over when this view is reattached for another row.
        holder.itemView.clearAnimation()
    }

    /**
     * Clears the Glide load of the recycled ImageView.
     */
    override fun onViewRecycled(holder: SeriesItemViewHolder) {
        super.onViewRecycled(holder)
        // Cancels any pending load so a late result cannot land in a view now reused for another
        // series.
        Glide.with(holder.itemView.context).clear(holder.imageView)
    }

    /**
     * Custom ViewHolder that hold all child [View]s along with a click listener to pass
     * on click events.
     */
    inner class SeriesItemViewHolder(private val binding: ItemSerieBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Bind the [SeriesModel] to the ViewHolder and set the click listener for the View to
         * pass on click events to the onSeriesModelClickedListener.
         */
        fun bind(seriesItem: SeriesModel) {
            binding.apply {
                // Update the binding's variables for the item.
                item = seriesItem
                isFeaturedMode = isFeatured
                isSubscribed = isUserSubscribed

                ivSingle.setImageResource(seriesItem.getSingleImage())

                // Load the image into ImageView.
                loadSeriesThumb(seriesItem)

                // Set on every bind so a recycled view reports the series it currently shows.
                root.setOnClickListener {
                    onSeriesModelClickedListener.onItemClicked(seriesItem, this@SeriesItemViewHolder)
                }
            }
        }

        val imageView: ImageView get() {
            return binding.ivSeriesImage
        }

        private fun loadSeriesThumb(item: SeriesModel) {
            itemView.context.apply {
                createGlideRequest()
                        .load(item.seriesThumb)
                        .into(imageView)
            }
        }
    }

    fun refresh(data: List<SeriesModel>, isUserSubscribed: Boolean, isFeatured: Boolean) {
        // The flags are set before submitList so rows bound from this list see the new values;
        // rows already shown are rebound when a flag changes, as the diff finds no change there.
        val flagsChanged = this.isUserSubscribed != isUserSubscribed || this.isFeatured != isFeatured
        this.isUserSubscribed = isUserSubscribed
        this.isFeatured = isFeatured
        if (flagsChanged) notifyItemRangeChanged(0, itemCount)
        submitList(data)
    }
}
