/*
 * Renders one home-screen section of series as a horizontal list under a header with a "view all"
 * action. The outer holder accepts only Section.Series, toggles its progress bar, binds the
 * section details and passes the items with subscription and first-load flags to the inner
 * adapter. The adapter keeps the section and flags as fields that onBindViewHolder reads, so
 * refresh stores them before submitting the list. Null list entries become loading or loading-more
 * rows. Real items bind through SeriesItemViewHolder and load their image via the base adapter's
 * request.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import com.mm.common.domain.enums.HomeSectionType
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter
import org.dalnovan.meditationmusic.common.AbsImagePreLoaderAdapter.ImageViewHolder
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.databinding.ItemLoadingMoreBinding
import org.dalnovan.meditationmusic.databinding.ItemSectionSeriesBinding
import org.dalnovan.meditationmusic.databinding.ItemSerieBinding
import org.dalnovan.meditationmusic.databinding.ItemSeriesLoadingBinding
import org.dalnovan.meditationmusic.model.SeriesDatabaseView
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section

class HomeSeriesListViewHolder(
        private val binding: ItemSectionSeriesBinding,
        private val glideRequests: GlideRequests,
        private val onViewAllClickedListener: OnItemClickedListener<HomeSectionDetails>,
        onSeriesModelClickedListener: OnItemClickedListener<SeriesDatabaseView>

) : AbsHomeSectionListViewHolder<SeriesDatabaseView>(binding.root), Loggable {
    /**
     * The adapter is lazy, but the init block reads it at once, so it exists as soon as the holder
     * is constructed. Its image width and height in pixels come from dimension resources.
     */
    private val adapter: SeriesListAdapter by lazy {
        SeriesListAdapter(
                glideRequests,
                binding.root.resources.getDimensionPixelSize(R.dimen.item_home_series_image_width),
                binding.root.resources.getDimensionPixelSize(R.dimen.item_home_series_image_height),
                onSeriesModelClickedListener
        )
    }


    init {
        binding.recyclerView.apply {
            // The preloader is registered as a scroll listener on this list, so it is notified as
            // the user scrolls the section.
            addOnScrollListener(this@HomeSeriesListViewHolder.adapter.imagesPreLoader)
            // The qualified name is needed because inside apply a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@HomeSeriesListViewHolder.adapter
        }

        initRecyclerView()

        // Before the first refresh, sectionDetails is null, so a tap on "view all" is ignored.
        binding.headerView.cvViewAll.setOnClickListener {
            sectionDetails?.let { section ->
                onViewAllClickedListener.onItemClicked(section, this)
            }
        }

    }

    override val recyclerView: RecyclerView get() = binding.recyclerView
    override val sectionDetails: HomeSectionDetails? get() = binding.item


    override fun refresh(section: Section) {

        if (section is Section.Series) {
            // The spinner depends on pageItems, while the adapter receives items. A section with
            // null or empty pageItems shows the spinner, and it hides once any page item exists.
            binding.progressBar.visibility = if (section.pageItems.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.item = section.sectionDetails
            // The subscription and first-load flags come from the base holder and are forwarded so
            // each row binds with them.
            adapter.refresh(section, section.items, isSubscribed(), isFirstLoad())
            binding.checkShouldExecutePendingBinding()

        }


    }


    class SeriesListAdapter(
            glideRequests: GlideRequests,
            imgWidthPx: Int,
            imgHeightPx: Int,
            private val onSeriesModelClickedListener: OnItemClickedListener<SeriesDatabaseView>

    ) : AbsImagePreLoaderAdapter<SeriesDatabaseView, ImageViewHolder>(
            glideRequests = glideRequests,
            imgHeightPx = imgHeightPx,
            imgWidthPx = imgWidthPx,
            diffCallback = object : DiffUtil.ItemCallback<SeriesDatabaseView>() {
                /**
                 * Identity is the series id, so a series whose fields changed is diffed as a
                 * change at the same id, not as a removal plus an insert.
                 */
                override fun areItemsTheSame(oldItem: SeriesDatabaseView, newItem: SeriesDatabaseView): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: SeriesDatabaseView, newItem: SeriesDatabaseView): Boolean {
                    // Any difference reported by equals makes DiffUtil rebind that row.
                    return oldItem == newItem

                }

            }),
            Loggable {
        private var isUserSubscribed: Boolean = false
        private var section: Section? = null

        init {
            // RecyclerView rejects setHasStableIds once observers are registered, so it is set
            // here, before this adapter is attached in the outer init.
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long {
            val item = getItem(position)
            // Stable ids are on, so each row needs an id. Null placeholder slots have no id of
            // their own and get one derived from their position, far below any series id.
            return item?.id ?: (Long.MIN_VALUE + position)
        }


        // Empty slots at the first two positions show the loading placeholder, later ones the "loading more" row
        override fun getItemViewType(position: Int): Int {
            // For example, [null, null, null] gives loading, loading, loading-more. [a, null]
            // gives item, loading. [a, b, null] gives item, item, loading-more.
            return when {
                position == 0 && getItem(position) == null -> VT_LOADING
                position == 1 && getItem(position) == null -> VT_LOADING

                getItem(position) == null -> VT_LOADING_MORE
                else -> VT_ITEM
            }
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {

            val item = getItem(position)
            // Placeholder holders are never bound, so only real series rows get data and an image
            // request.
            if (holder is SeriesItemViewHolder) {
                log("isFirstLoad: $isFirstLoad  -> ${item.categoryDisplayName} ")
                holder.bind(
                        seriesItem = item,
                        isUserSubscribed = isUserSubscribed,
                        sectionType = this.section?.sectionDetails?.type,
                        firstLoad = isFirstLoad
                )
                // The request is built by the base adapter from the position and first-load flag.
                // It targets the holder's non-null series image view.
                loadImageRequest(position, isFirstLoad).into(holder.imageView)


            }


        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Every type other than VT_ITEM and VT_LOADING, which in practice is VT_LOADING_MORE,
            // falls to the else branch. Placeholder holders expose no image view.
            return when (viewType) {
                VT_ITEM -> SeriesItemViewHolder(ItemSerieBinding.inflate(inflater, parent, false), listener = onSeriesModelClickedListener)
                VT_LOADING -> object : ImageViewHolder(ItemSeriesLoadingBinding.inflate(inflater, parent, false).root) {
                    override val imageView: ImageView? get() = null

                }
                else -> object : ImageViewHolder(ItemLoadingMoreBinding.inflate(inflater, parent, false).root) {
                    override val imageView: ImageView? get() = null

                }
            }
        }


        // The section and flags are assigned before submitList, so rows bound after the diff read
        // the new values, not the previous refresh's.
        fun refresh(
                section: Section,
                data: List<SeriesDatabaseView?>,
                isUserSubscribed: Boolean,
                isFirstLoad: Boolean,

        ) {
            this.section = section
            this.isFirstLoad = isFirstLoad
            this.isUserSubscribed = isUserSubscribed
            submitList(data)

        }

        companion object {
            private const val VT_ITEM = 1
            private const val VT_LOADING = 2
            private const val VT_LOADING_MORE = 3
        }


    }

    class SeriesItemViewHolder(private val binding: ItemSerieBinding,
                               private val listener: OnItemClickedListener<SeriesDatabaseView>
    ) : ImageViewHolder(binding.root) {
        init {

            // The click reads binding.item at tap time, so it reports the currently bound series
            // and does nothing while no item is bound.
            itemView.setOnClickListener {
                binding.item?.let { singleItem ->
                    listener.onItemClicked(singleItem, this)
                }
            }


        }

        fun bind(
                seriesItem: SeriesDatabaseView?,
                isUserSubscribed: Boolean,
                sectionType: HomeSectionType?,
                firstLoad: Boolean

        ) {
            binding.checkConfigurationChanged()
            binding.item = seriesItem
            binding.isSubscribed = isUserSubscribed
            binding.sectionType = sectionType
            binding.checkShouldExecutePendingBinding()
        }

        /**
         * Unlike the placeholder holders, this always returns the series image view, which
         * onBindViewHolder uses as the image target.
         */
        override val imageView: ImageView get() = binding.ivSeriesImage

    }


}
