/*
 * Shows one home screen section of tracks as a horizontal list inside a row of the outer list.
 * refresh ignores any section that is not Section.Tracks. For a track section it binds the section
 * details to the header, shows or hides the progress bar, and hands the items and the subscription
 * and first-load flags to the nested TracksAdapter. That adapter diffs the list and picks one of
 * three row types from each item's position and id. Only real track rows get a TrackViewHolder,
 * which sends card and series-button clicks to the listener together with the bound section and
 * track.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter
import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter.ImageViewHolder
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.core.common.TRACK_ENTITY_DIFF_CALLBACK
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.databinding.ItemHomeTrackBinding
import org.dalnovan.meditationmusic.databinding.ItemHomeTrackLoadingBinding
import org.dalnovan.meditationmusic.databinding.ItemLoadingMoreBinding
import org.dalnovan.meditationmusic.databinding.ItemSectionTracksBinding
import org.dalnovan.meditationmusic.model.TrackDatabaseView
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section

class HomeTrackListViewHolder(
        private val binding: ItemSectionTracksBinding,
        private val glideRequests: GlideRequests,
        private val onViewAllClickedListener: OnItemClickedListener<HomeSectionDetails>,
        private val listener: OnHomeTrackClickedListener
) : AbsHomeSectionListViewHolder<TrackDatabaseView>(binding.root) {

    /**
     * Created on first access, which is the init block below. The image width and height come from
     * dimension resources and are passed to the preloading base adapter.
     */
    private val adapter by lazy {
        TracksAdapter(
                glideRequests,
                itemView.context.resources.getDimensionPixelSize(R.dimen.item_home_track_image_width),
                itemView.context.resources.getDimensionPixelSize(R.dimen.item_home_track_image_height),
                listener)
    }

    /*****
     * Overrides//
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun refresh(section: Section) {
        if (section !is Section.Tracks) return
        // Logs the refresh together with the configuration-change flag.
        msg("adapterRefresh2! ${isConfigurationChanged()}")
        binding.item = section.sectionDetails
        // The loading indicator is shown only while the section has no paged items yet
        binding.progressBar.visibility = if (!section.pageItems.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The flags travel with the items because the adapter stores them before diffing, and its
        // rows read them when they are bound.
        adapter.refresh(section.items, section, isSubscribed(), isFirstLoad())
        binding.checkShouldExecutePendingBinding()
    }

    override val sectionDetails: HomeSectionDetails?
        get() = binding.item

    init {
        binding.recyclerView.apply {
            // The image preloader from the base adapter is attached as a scroll listener so that
            // images are requested while the list scrolls.
            addOnScrollListener(this@HomeTrackListViewHolder.adapter.imagesPreLoader)
            adapter = this@HomeTrackListViewHolder.adapter
        }

        initRecyclerView()

        // sectionDetails is read from the binding when the click happens, so the click does
        // nothing until refresh has bound a section.
        binding.headerView.cvViewAll.setOnClickListener { _ ->
            sectionDetails?.let { onViewAllClickedListener.onItemClicked(it, this) }
        }
    }

    class TracksAdapter(
            glideRequests: GlideRequests,
            imgWidthPx: Int,
            imgHeightPx: Int,
            private val listener: OnHomeTrackClickedListener
    ) : AbsImagePreLoaderAdapter<TrackEntity, ImageViewHolder>(glideRequests, imgWidthPx, imgHeightPx, TRACK_ENTITY_DIFF_CALLBACK),
            Loggable {
        /**
         * Both fields are written only by refresh and are read by every later onBindViewHolder
         * call.
         */
        private var section: Section.Tracks? = null
        private var subscribed: Boolean = false

        init {
            // With stable ids, getItemId must give each row a distinct id, including rows whose
            // item is still null.
            setHasStableIds(true)
        }

        /**
         * Stable ids fall back to a position-based id for null placeholder items, so the adapter
         * still has an id to report before the data arrives.
         */
        override fun getItemId(position: Int): Long {
            val item = getItem(position)
            // For example, a null item at position 3 gets Long.MIN_VALUE + 3, far below the
            // positive ids that getItemViewType treats as real tracks.
            return item?.id ?: (Long.MIN_VALUE + position)
        }

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            // Worked cases: a null item at position 0 or 1 gives VT_LOADING; a null item at
            // position 5 counts as id 0 and gives VT_LOADING_MORE; a non-null item with id 0 or
            // less gives VT_LOADING_MORE at any position; an item with id 42 gives VT_ITEM.
            return if (position <= 1 && item == null) VT_LOADING
            else if ((item?.id ?: 0L) <= 0L) VT_LOADING_MORE else VT_ITEM
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            msg("adapterRefresh2: BIND")
            val item = getItem(position)
            // Loading rows have no image view and are not bound; only track rows get data and an
            // image request. isFirstLoad is inherited from the base adapter.
            if (holder is TrackViewHolder) {
                holder.bind(section, item, subscribed, isFirstLoad)
                loadImageRequest(position, isFirstLoad).into(holder.imageView)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                VT_ITEM -> {
                    val itemView = ItemHomeTrackBinding.inflate(inflater, parent, false).apply {
                        // One-shot listener: after the first layout it removes itself and sets the
                        // row width to 85% of the parent's measured width, so a 1000 px parent
                        // gives an 850 px row.
                        root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, leftWas: Int, topWas: Int, rightWas: Int, bottomWas: Int) {
                                root.removeOnLayoutChangeListener(this)
                                root.layoutParams.width = (parent.measuredWidth.toDouble() * 0.85).toInt()
                                // The layout request is posted, so the new width takes effect in a
                                // later layout pass and not inside the one that is running.
                                root.post { root.requestLayout() }
                            }
                        })
                    }
                    TrackViewHolder(itemView, listener)
                }
                VT_LOADING -> {
                    val itemView = ItemHomeTrackLoadingBinding.inflate(inflater, parent, false).root
                    // Loading placeholders expose no image view, so the preloader has nothing to
                    // load for them.
                    object : ImageViewHolder(itemView) {
                        override val imageView: ImageView?
                            get() = null
                    }
                }
                else -> {
                    val itemView = ItemLoadingMoreBinding.inflate(inflater, parent, false).root
                    object : ImageViewHolder(itemView) {
                        override val imageView: ImageView?
                            get() = null
                    }
                }
            }
        }

        /**
         * The fields are assigned before submitList, so rows bound after the diff see the new
         * section and flags.
         */
        fun refresh(items: List<TrackEntity>, section: Section.Tracks, isSubscribed: Boolean, isFirstLoad: Boolean) {
            this.subscribed = isSubscribed
            this.section = section
            this.isFirstLoad = isFirstLoad
            submitList(items)
        }

        companion object {

            private const val VT_ITEM = 1
            private const val VT_LOADING = 2
            private const val VT_LOADING_MORE = 3
        }
    }

    class TrackViewHolder(
            private val binding: ItemHomeTrackBinding,
            private val listener: OnHomeTrackClickedListener
    ) : ImageViewHolder(binding.root), Loggable {

        init {
            // Clicks are ignored until bind has set both a section and a track; rows bound with a
            // null item never call the listener.
            binding.cv.setOnClickListener {
                binding.section?.let { section ->
                    binding.item?.let { track ->
                        listener.onHomeTrackClicked(section, track)
                    }
                }
            }
            binding.btnOpenSerieDetails.setOnClickListener {
                binding.section?.let { section ->
                    binding.item?.let { track ->
                        listener.onOpenSeriesDetails(section, track)
                    }
                }
            }
        }

        fun bind(
                section: Section.Tracks?,
                item: TrackEntity?,
                isSubscribed: Boolean,
                isFirstLoad: Boolean
        ) {
            // Every binding variable is set between these two helper calls.
            binding.checkConfigurationChanged()
            binding.isSubscribed = isSubscribed
            binding.item = item
            binding.section = section
            binding.checkShouldExecutePendingBinding()
        }

        override val imageView: ImageView
            get() = binding.ivTrackPhoto
    }

}
