/*
 * Shows one home-screen section of series as a horizontal list nested inside an outer row holder.
 * The outer holder gets a Section through refresh, updates the header and progress bar, and hands
 * the items and the subscription flag to a nested SeriesListAdapter. That adapter turns null
 * entries into loading placeholders and real entries into SeriesItemViewHolder rows. Each row
 * binds its model, the subscription flag and the section type, then starts the Glide image
 * request. The adapter's image preloader listens to the list's scrolling, so images for rows about
 * to appear are requested early.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.graphics.drawable.Drawable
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
import org.dalnovan.meditationmusic.common.GlideRequest
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.databinding.ItemLoadingMoreBinding
import org.dalnovan.meditationmusic.databinding.ItemSectionSeriesBinding
import org.dalnovan.meditationmusic.databinding.ItemSerieBinding
import org.dalnovan.meditationmusic.databinding.ItemSeriesLoadingBinding
import org.dalnovan.meditationmusic.fragments.main.data.Section
import org.dalnovan.meditationmusic.model.SeriesDatabaseView

class HomeSeriesListViewHolder(private val binding: ItemSectionSeriesBinding,
                               private val glideRequests: GlideRequests,
                               private val onViewAllClickedListener: OnItemClickedListener<HomeSectionDetails>,
                               onSeriesModelClickedListener: OnItemClickedListener<SeriesDatabaseView>)
    : AbsHomeSectionListViewHolder<SeriesDatabaseView>(binding.root), Loggable {

    /**
     * Built lazily on first use in init. The image width and height come from dimension resources
     * so preloaded images match the size the rows display.
     */
    private val adapter: SeriesListAdapter by lazy {
        SeriesListAdapter(glideRequests, binding.root.resources.getDimensionPixelSize(R.dimen.item_home_series_image_width),
                binding.root.resources.getDimensionPixelSize(R.dimen.item_home_series_image_height), onSeriesModelClickedListener)
    }

    init {
        with(binding.recyclerView) {
            // The qualified this@ is needed because inside with(recyclerView) a bare adapter would
            // mean the RecyclerView's own adapter property.
            addOnScrollListener(this@HomeSeriesListViewHolder.adapter.imagesPreLoader)
            adapter = this@HomeSeriesListViewHolder.adapter
        }

        initRecyclerView()

        // Taps made before any section has been bound do nothing, because the details are still
        // null.
        binding.headerView.cvViewAll.setOnClickListener {
            sectionDetails?.let {
                onViewAllClickedListener.onItemClicked(it, this)
            }
        }
    }

    override fun getRecyclerView() = binding.recyclerView

    override fun getSectionDetails() = binding.item

    /**
     * Sections that are not Series are ignored. The progress bar stays visible while pageItems is
     * null or empty and is hidden once items arrive.
     */
    override fun refresh(section: Section) {
        if (section is Section.Series) {
            with(binding) {
                progressBar.visibility = if (section.pageItems.isNullOrEmpty()) View.VISIBLE else View.GONE
                item = section.getSectionDetails()
                // The items are handed over before the binding runs its pending updates, so the
                // header and the list refresh in the same pass.
                adapter.refresh(section, section.getItems(), isSubscribed)
                checkShouldExecutePendingBinding(binding)
            }
        }
    }

    /**
     * Rows count as the same item when their ids match. Their contents count as unchanged only
     * when the models are equal.
     */
    class SeriesListAdapter(glideRequests: GlideRequests,
                            imgWidthPx: Int,
                            imgHeightPx: Int,
                            private val onSeriesModelClickedListener: OnItemClickedListener<SeriesDatabaseView>)
        : AbsImagePreLoaderAdapter<SeriesDatabaseView, AbsImagePreLoaderAdapter.ImageViewHolder>(glideRequests, imgWidthPx, imgHeightPx, object : DiffUtil.ItemCallback<SeriesDatabaseView>() {
            override fun areItemsTheSame(oldItem: SeriesDatabaseView, newItem: SeriesDatabaseView): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SeriesDatabaseView, newItem: SeriesDatabaseView): Boolean =
                    oldItem == newItem
        }), Loggable {
        companion object {
            private const val VT_ITEM = 1
            private const val VT_LOADING = 2
            private const val VT_LOADING_MORE = 3
        }

        private var section: Section? = null
        private var isUserSubscribed: Boolean = false

        init {
            setHasStableIds(true)
        }

        // Stable ids are on, so null placeholders need an id too, derived from their position.
        override fun getItemId(position: Int): Long = getItem(position)?.id
                ?: (Long.MIN_VALUE + position)

        // A null entry at position 0 or 1 is a full loading placeholder, and a null anywhere else
        // is a loading-more row. For example, [null, null] gives two loading placeholders, while
        // in [a, b, null] position 2 is a loading-more row.
        override fun getItemViewType(position: Int) =
                when {
                    position == 0 && getItem(position) == null -> VT_LOADING
                    position == 1 && getItem(position) == null -> VT_LOADING
                    getItem(position) == null -> VT_LOADING_MORE
                    else -> VT_ITEM
                }

        // Only real series rows are bound. Placeholder holders have no data, so they are left as
        // inflated.
        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val model = getItem(position)
            if (holder is SeriesItemViewHolder) {
                holder.bind(model, isUserSubscribed, section?.getSectionDetails()?.type, loadImageRequest(model))
            }
        }

        // The two placeholder holders show no image, so they return a null image view.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return when (viewType) {
                VT_ITEM -> {
                    SeriesItemViewHolder(
                            ItemSerieBinding.inflate(LayoutInflater.from(parent.context), parent, false), onSeriesModelClickedListener)
                }
                VT_LOADING -> {
                    val loadingBinding = ItemSeriesLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    object : ImageViewHolder(loadingBinding.root) {
                        override fun getImageView(): ImageView? = null
                    }
                }
                else -> {
                    val loadingBinding = ItemLoadingMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    object : ImageViewHolder(loadingBinding.root) {
                        override fun getImageView(): ImageView? = null
                    }
                }
            }
        }

        // The section and the flag are stored before submitList, so rows bound from the new list
        // read the current values.
        fun refresh(section: Section, data: List<SeriesDatabaseView>, isUserSubscribed: Boolean) {
            this.section = section
            this.isUserSubscribed = isUserSubscribed
            submitList(data)
        }
    }

    class SeriesItemViewHolder(private val binding: ItemSerieBinding,
                               private val listener: OnItemClickedListener<SeriesDatabaseView>)
        : AbsImagePreLoaderAdapter.ImageViewHolder(binding.root) {

        /**
         * A tap on a row with no bound item is ignored.
         */
        init {
            itemView.setOnClickListener {
                binding.item?.let {
                    listener.onItemClicked(it, this)
                }
            }
        }

        override fun getImageView() = binding.ivSeriesImage

        /**
         * checkConfigurationChanged runs before new values are set. The item may be null, and the
         * image request is still loaded into the row's image view.
         */
        fun bind(item: SeriesDatabaseView?, isUserSubscribed: Boolean, sectionType: HomeSectionType?, imgRequest: GlideRequest<Drawable>) {
            checkConfigurationChanged(binding)

            with(binding) {
                this.item = item
                this.isSubscribed = isUserSubscribed
                this.sectionType = sectionType

                imgRequest.into(ivSeriesImage)
                checkShouldExecutePendingBinding(binding)
            }
        }
    }
}
