/*
 * Binds the breathe section of the home screen: a header whose view-all button reports the bound
 * section, plus an inner list adapter for individual breathe items. bind only stores the
 * subscription flag and sets the section on the data binding. BreatheAdapter extends the image
 * preloading adapter with a DiffUtil callback and inflates one BreatheViewHolder per item. Each
 * holder shows its item converted by asBreatheSectionItem, together with the adapter's
 * subscription flag, and reports clicks to the listener given to the constructor.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.databinding.ItemBreatheInSectionBinding
import org.dalnovan.meditationmusic.databinding.ItemSectionSeriesBinding
import org.dalnovan.meditationmusic.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.fragments.breathe.data.asBreatheSectionItem
import org.dalnovan.meditationmusic.fragments.breathe.data.BreatheSection
import org.dalnovan.meditationmusic.fragments.main.data.HomeSectionType
import org.dalnovan.meditationmusic.fragments.main.data.Section

class BreatheSectionViewHolder(
    private val binding: ItemSectionSeriesBinding,
    private val glideRequests: GlideRequests,
    private val onViewAllClickedListener: OnItemClickedListener<HomeSectionType>?,
    onBreatheModelClickedListener: OnItemClickedListener<BreatheDto>
) : AbsHomeSectionListViewHolder<BreatheDto>(binding.root), Loggable {
    /**
     * The adapter is created lazily on first access and captures the item click listener passed to
     * the constructor.
     */
    private val adapter: BreatheAdapter by lazy { BreatheAdapter(onBreatheModelClickedListener) }

    init {
        // The click does nothing until bind runs, because binding.breathe is null before then.
        binding.headerView.cvViewAll.setOnClickListener { binding.breathe?.let { onViewAllClickedListener?.onItemClicked(it, this) } }

        binding.headerView.tvCategoryName.setTextColorCompat(R.color.textPrimaryDark)
    }

    override fun getSectionDetails(): HomeSectionDetails? = null

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    fun bind(section: BreatheSection, isSubscribed: Boolean, scrollState: Parcelable?) {
        this.isSubscribed = isSubscribed
        binding.breathe = section
    }

    override fun refresh(section: Section) {

    }

    /**
     * As an inner class it reads glideRequests and the row's resources from the enclosing holder.
     * The two dimensions passed to the base class are the item image width and height in pixels.
     */
    inner class BreatheAdapter(
        private val onBreatheModelClickedListener: OnItemClickedListener<BreatheDto>
    ) : AbsImagePreLoaderAdapter<BreatheDto, BreatheAdapter.BreatheViewHolder>(
        glideRequests,
        binding.root.resources.getDimensionPixelSize(R.dimen.item_home_series_image_width),
        binding.root.resources.getDimensionPixelSize(R.dimen.item_home_track_image_height),
        object : DiffUtil.ItemCallback<BreatheDto>() {
            override fun areItemsTheSame(oldItem: BreatheDto, newItem: BreatheDto): Boolean {
                // Items with equal names count as the same item, so DiffUtil keeps their position
                // and rebinds them only when the equals check in areContentsTheSame fails.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: BreatheDto, newItem: BreatheDto): Boolean {
                return oldItem == newItem
            }
        }
    ), Loggable {
        // Every BreatheViewHolder reads this flag when it binds. refresh sets it before submitting
        // the list, so items bound afterwards see the new value.
        private var isUserSubscribed: Boolean = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreatheViewHolder =
            ItemBreatheInSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).run { BreatheViewHolder(this) }

        override fun onBindViewHolder(holder: BreatheViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onViewDetachedFromWindow(holder: BreatheViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // Stops any animation still running on the item view once it leaves the window.
            holder.itemView.clearAnimation()
        }

        override fun onViewRecycled(holder: BreatheViewHolder) {
            super.onViewRecycled(holder)
            // Clears the Glide request for the recycled holder's image, so a late load cannot land
            // in a reused view.
            glideRequests.clear(holder.getImageView())
        }

        fun refresh(data: List<BreatheDto>, isUserSubscribed: Boolean) {
            this.isUserSubscribed = isUserSubscribed
            submitList(data)
        }

        inner class BreatheViewHolder(
            private val binding: ItemBreatheInSectionBinding,
        ) :
            AbsImagePreLoaderAdapter.ImageViewHolder(binding.root) {

            override fun getImageView(): ImageView = binding.image

            fun bind(item: BreatheDto) {
                binding.apply {
                    setItem(item.asBreatheSectionItem)
                    // Reads the adapter-level flag, so all items in the row share one subscription
                    // state.
                    setIsSubscribed(this@BreatheAdapter.isUserSubscribed)
                }
                // The listener is set again on every bind so it captures the current item, not the
                // one the view first showed.
                itemView.setOnClickListener {
                    this@BreatheAdapter.onBreatheModelClickedListener.onItemClicked(item, this@BreatheViewHolder)
                }
            }
        }
    }
}
