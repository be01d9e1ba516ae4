/*
 * Home row that shows breathing exercises in a horizontal list. The holder attaches a
 * BreatheAdapter to its RecyclerView during construction. Its own bind overload sends the
 * subscription flag and the section's exercises to that adapter. The adapter keeps the flag for
 * its item holders to read. Item clicks go to onBreatheModelClickedListener, and "view all" sends
 * the list currently shown. Images go through AbsImagePreLoaderAdapter at fixed series and track
 * dimensions, and each recycled item's Glide request is cleared.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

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
import org.dalnovan.meditationmusic.databinding.ItemBreatheInSectionBinding
import org.dalnovan.meditationmusic.databinding.ItemSectionSeriesBinding
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheSection
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.asBreatheSectionItem
import org.dalnovan.meditationmusic.ui.fragments.main.data.HomeSectionType
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section

class BreatheSectionViewHolder(
    private val binding: ItemSectionSeriesBinding,
    private val glideRequests: GlideRequests,
    private val onViewAllClickedListener: OnItemClickedListener<HomeSectionType>?,
    onBreatheModelClickedListener: OnItemClickedListener<BreatheDto>
) : AbsHomeSectionListViewHolder<BreatheDto>(binding.root), Loggable {


    /**
     * Declared lazy, but the init block reads it, so it is created during construction; the inner
     * adapter then uses the outer binding and glideRequests, which are already set.
     */
    private val adapter by lazy { BreatheAdapter(onBreatheModelClickedListener) }

    init {
        binding.recyclerView.adapter = adapter
        // "View all" hands on the exercises that the row shows.
        binding.headerView.cvViewAll.setOnClickListener {
            // currentList is the list last submitted, which is empty before the first bind.
            onViewAllClickedListener?.onItemClicked(BreatheSection(adapter.currentList), this)
        }
    }

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * This row has no HomeSectionDetails, so it always reports null.
     */
    override val sectionDetails: HomeSectionDetails?
        get() = null

    /**
     * This overload skips the base bind's day/night state save, refresh and restore. It sets the
     * subscription flag and the binding variable, and hands the exercises to the row's adapter.
     */
    fun bind(section: Section.BreatheSection, isSubscribed: Boolean, scrollState: Parcelable?) {
        setSubscribed(isSubscribed)
        binding.breathe = section
        // filterIsInstance drops any section items that are not BreatheDto, so only exercises
        // reach the adapter.
        adapter.refresh(section.items.filterIsInstance<BreatheDto>(), isSubscribed)
    }

    /**
     * Left empty, because this holder gets its data through its own bind overload.
     */
    override fun refresh(section: Section) {

    }

    inner class BreatheAdapter(
        private val onBreatheModelClickedListener: OnItemClickedListener<BreatheDto>
    ) :
        AbsImagePreLoaderAdapter<BreatheDto, BreatheAdapter.BreatheViewHolder>(
            glideRequests,
            binding.root.resources.getDimensionPixelSize(R.dimen.item_home_series_image_width),
            binding.root.resources.getDimensionPixelSize(R.dimen.item_home_track_image_height),
            object : DiffUtil.ItemCallback<BreatheDto>() {
                override fun areContentsTheSame(
                    oldItem: BreatheDto,
                    newItem: BreatheDto
                ): Boolean {
                    return oldItem == newItem
                }

                /**
                 * Identity is the name alone, so two exercises sharing a name count as the same
                 * row and DiffUtil then compares their contents with equals.
                 */
                override fun areItemsTheSame(oldItem: BreatheDto, newItem: BreatheDto): Boolean {
                    return oldItem.name == newItem.name
                }
            }), Loggable {
        // One flag shared by all item holders, set before submitList so rows bound from the new
        // list read it. Rows that DiffUtil finds unchanged are not rebound and keep the flag they
        // were last bound with.
        private var isUserSubscribed: Boolean = false

        override fun onBindViewHolder(holder: BreatheViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreatheViewHolder {
            val binding = ItemBreatheInSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BreatheViewHolder(binding)
        }

        override fun onViewDetachedFromWindow(holder: BreatheViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // Stops any animation still running on a view that leaves the window.
            holder.itemView.clearAnimation()
        }

        override fun onViewRecycled(holder: BreatheViewHolder) {
            super.onViewRecycled(holder)
            // Clearing the request on recycle stops an image that is still loading from landing in
            // a view reused for another item.
            glideRequests.clear(holder.imageView)
        }

        fun refresh(data: List<BreatheDto>, isUserSubscribed: Boolean) {
            this.isUserSubscribed = isUserSubscribed
            submitList(data)
        }

        inner class BreatheViewHolder(private val binding: ItemBreatheInSectionBinding) :
            ImageViewHolder(binding.root) {

            fun bind(item: BreatheDto) {
                binding.item = item.asBreatheSectionItem
                binding.isSubscribed = isUserSubscribed

                // Set again on every bind, so a reused view always reports the item it currently
                // shows.
                itemView.setOnClickListener {
                    onBreatheModelClickedListener.onItemClicked(item, this)
                }
            }

            override val imageView: ImageView
                get() = binding.image
        }
    }
}
