/*
 * Shows one home-screen section as a horizontal list of track cards and loading placeholders. The
 * outer holder owns the header, progress bar and view-all button, and passes each refresh to its
 * nested TracksAdapter. TracksAdapter diffs the new list and picks a card or a placeholder for
 * each position. Each TrackViewHolder binds the section, track and subscription flag into its
 * layout and sends card and series-button taps to the shared OnHomeTrackClickedListener.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter
import org.dalnovan.meditationmusic.common.GlideRequest
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.databinding.ItemHomeTrackBinding
import org.dalnovan.meditationmusic.databinding.ItemHomeTrackLoadingBinding
import org.dalnovan.meditationmusic.databinding.ItemLoadingMoreBinding
import org.dalnovan.meditationmusic.databinding.ItemSectionTracksBinding
import org.dalnovan.meditationmusic.fragments.main.data.Section
import org.dalnovan.meditationmusic.model.TrackDatabaseView

class HomeTrackListViewHolder(private val binding: ItemSectionTracksBinding, private val glideRequests: GlideRequests,
                              private val onViewAllClickedListener: OnItemClickedListener<HomeSectionDetails>,
                              private val listener: OnHomeTrackClickedListener) : AbsHomeSectionListViewHolder<TrackDatabaseView>(binding.root) {

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val sectionDetails: HomeSectionDetails?
        get() = binding.item

    /**
     * Created on first use in init; the image size is read from dimension resources in pixels and
     * passed to the preloading base adapter.
     */
    private val adapter by lazy {
        TracksAdapter(glideRequests,
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.item_home_track_image_width),
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.item_home_track_image_height),
                        listener)
    }

    init {
        binding.recyclerView.apply {
            addOnScrollListener(this@HomeTrackListViewHolder.adapter.imagesPreLoader)
            adapter = this@HomeTrackListViewHolder.adapter
            initRecyclerView()
        }
        // Taps before the first refresh do nothing, because sectionDetails stays null until
        // refresh stores the details in the binding.
        binding.headerView.cvViewAll.setOnClickListener { sectionDetails?.let { onViewAllClickedListener.onItemClicked(it, this) } }
    }

    override fun refresh(section: Section) {
        if (section is Section.Tracks) {
            msg("adapterRefresh2! ${isConfigurationChanged()}")

            binding.item = section.sectionDetails

            // The spinner shows while pageItems is null or empty, with null counted as empty
            // through the elvis fallback, even though the adapter is fed section.items.
            binding.progressBar.isVisible = (section.pageItems?.isNullOrEmpty() ?: true)

            // The list may contain nulls, which TracksAdapter turns into loading placeholders.
            adapter.refresh(section.items, section, isSubscribed)

            binding.checkShouldExecutePendingBinding()
        }
    }


    /**
     * DiffUtil matches rows by id and redraws a row only when the two TrackDatabaseView values are
     * not equal.
     */
    class TracksAdapter(glideRequests: GlideRequests, imgWidthPx: Int, imgHeightPx: Int, private val listener: OnHomeTrackClickedListener) :
        AbsImagePreLoaderAdapter<TrackDatabaseView, AbsImagePreLoaderAdapter.ImageViewHolder>(glideRequests, imgWidthPx, imgHeightPx, object : DiffUtil.ItemCallback<TrackDatabaseView>() {
            override fun areItemsTheSame(oldItem: TrackDatabaseView, newItem: TrackDatabaseView): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TrackDatabaseView, newItem: TrackDatabaseView): Boolean {
                return oldItem == newItem
            }
        }), Loggable {
        companion object {
            private const val VT_ITEM = 1
            private const val VT_LOADING = 2
            private const val VT_LOADING_MORE = 3
        }

        init {
            setHasStableIds(true)
        }

        // Every bind reads these, and each refresh replaces them.
        private var section: Section.Tracks? = null
        private var isSubscribed = false

        // A track gets a card, a null in the first two positions gets a full loading card, and a
        // later null gets a loading-more cell; for [t1, t2, null], positions 0 and 1 are cards and
        // position 2 is loading-more.
        override fun getItemViewType(position: Int): Int {
            return when {
                getItem(position) != null -> VT_ITEM
                position == 0 && getItem(0) == null -> VT_LOADING
                position == 1 && getItem(1) == null -> VT_LOADING
                else -> VT_LOADING_MORE
            }
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            msg("adapterRefresh2: BIND")
            val item = getItem(position)
            // Placeholders carry no data, so only track cards are bound.
            when (holder) {
                is TrackViewHolder -> holder.bind(section, item, isSubscribed, loadImageRequest(item))
                else -> {
                }
            }
        }

        // Stable ids are on, so each position needs a distinct id; null rows at positions 0 and 2
        // get Long.MIN_VALUE and Long.MIN_VALUE + 2.
        override fun getItemId(position: Int): Long {
            val sectionItem = getItem(position)
            // Null items get an id derived from their position, far below any track id.
            return sectionItem?.id ?: (Long.MIN_VALUE + position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return when (viewType) {
                VT_ITEM -> {
                    val itemBinding = ItemHomeTrackBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                    TrackViewHolder(itemBinding, listener).apply {
                        // Each card takes 85% of the list's width
                        itemView.doOnNextLayout {
                            // With the parent measured at 1000 px, the card becomes 850 px wide.
                            it.layoutParams.width = (0.85 * parent.measuredWidth).toInt()
                            // Changing layoutParams alone does not re-measure the view; the posted
                            // requestLayout applies the new width after the current layout pass.
                            it.post { it.requestLayout() }
                        }
                    }
                }
                VT_LOADING -> {
                    object : ImageViewHolder(ItemHomeTrackLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
                        override val imageView: ImageView?
                            get() = null
                    }
                }
                else -> object : ImageViewHolder(ItemLoadingMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
                    override val imageView: ImageView?
                        get() = null
                }
            }
        }

        // The section and flag are stored before submitList, so the binds that follow the new list
        // read the new values.
        fun refresh(items: List<TrackDatabaseView?>, section: Section.Tracks, isSubscribed: Boolean) {
            this.isSubscribed = isSubscribed
            this.section = section
            submitList(items)
        }
    }


    class TrackViewHolder(private val binding: ItemHomeTrackBinding, private val listener: OnHomeTrackClickedListener) :
        AbsImagePreLoaderAdapter.ImageViewHolder(binding.root), Loggable {
        fun bind(section: Section.Tracks?, item: TrackDatabaseView?, isSubscribed: Boolean, imgRequest: GlideRequest<Drawable>) {
            binding.checkConfigurationChanged()
            binding.isSubscribed = isSubscribed
            binding.item = item
            binding.section = section
            imgRequest.into(binding.ivTrackPhoto)
            binding.checkShouldExecutePendingBinding()
        }

        init {
            // Both listeners read the section and item from the binding at tap time, so they use
            // whatever the last bind set; a tap does nothing while either one is null.
            binding.cv.setOnClickListener {
                binding.section?.let { section ->
                    binding.item?.let { item ->
                        listener.onHomeTrackClicked(section, item)
                    }
                }
            }
            binding.btnOpenSerieDetails.setOnClickListener {
                binding.section?.let { section ->
                    binding.item?.let { item ->
                        listener.onOpenSeriesDetails(section, item)
                    }
                }
            }
        }

        override val imageView: ImageView
            get() = binding.ivTrackPhoto
    }

}
