/*
 * Shows the home screen as one vertical list of sections: a hero row, a subscription banner,
 * horizontal series and track lists, a loading footer and a plain coloured fallback row. Each
 * horizontal list's inner RecyclerView takes a shared recycled view pool for its kind and two
 * scroll listeners when its holder is created. One listener saves the inner layout manager state
 * into a map keyed by section id. The other requests the next page once the list settles at its
 * right end. When a list holder attaches to the window, its saved state is restored, or it is
 * scrolled to the start. Calls to refreshSection are gathered into one batch that is posted on the
 * main looper 300 ms after the last call.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.GlideRequests
import org.dalnovan.meditationmusic.databinding.ItemHeroBinding
import org.dalnovan.meditationmusic.databinding.ItemLoadingMoreSectionsBinding
import org.dalnovan.meditationmusic.databinding.ItemSectionSeriesBinding
import org.dalnovan.meditationmusic.databinding.ItemSectionTracksBinding
import org.dalnovan.meditationmusic.databinding.ItemUnlockEntireCatalogBinding
import org.dalnovan.meditationmusic.fragments.main.data.Section
import org.dalnovan.meditationmusic.model.HeroModel
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.model.SeriesDatabaseView

class HomeSectionsAdapter(
    private val glideRequests: GlideRequests,
    private val onViewAllListener: OnItemClickedListener<HomeSectionDetails>,
    private val onSeriesModelClickedListener: OnItemClickedListener<SeriesDatabaseView>,
    private val onHomeTrackClickedListener: OnHomeTrackClickedListener,
    private val onLoadNextPage: (categoryId: Long) -> Unit,
    private val onSectionGainedFocus: (Section) -> Unit,
    private val onUpgradeToPremiumListener: () -> Unit,
    private val onHeroListener: HeroViewHolder.OnHeroListener
) : ListAdapter<Section, AbsSectionViewHolder>(object : DiffUtil.ItemCallback<Section>() {
    /**
     * Rows match across list updates by section id. Contents are compared with equals, so a
     * matched row is rebound only when that comparison fails.
     */
    override fun areItemsTheSame(oldItem: Section, newItem: Section): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Section, newItem: Section): Boolean {
        return oldItem == newItem
    }
}), Loggable {

    // The setter logs the old value, stores the new one, and always refreshes position 0, even
    // when the value is unchanged. Section list rows read isSubscribed only when they are bound
    // again for another reason.
    var isSubscribed: Boolean = false
        set(value) {
            msg("isSubscribed: $field")
            field = value
            notifyItemChanged(0)
        }

    // The model is stored only when its id differs. A new object with the same id is dropped, and
    // the old object stays in place.
    var heroModel: HeroModel? = null
        set(value) {
            if (field?.id != value?.id) {
                field = value
                notifyItemChanged(0)
            }
        }

    /* use same view pools for all categories.*/
    private val viewPoolSeries: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    // All track lists share this pool, as all series lists share viewPoolSeries, so item views can
    // move between sections. clearViewPools empties both pools.
    private val viewPoolTracks: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    // Kept only between onAttachedToRecyclerView and onDetachedFromRecyclerView. The paging
    // listener uses it to suppress the outer list's layout while an inner list is moving.
    private var parentRecyclerView: RecyclerView? = null

    // Holds the state most recently looked up in onViewAttachedToWindow. The local of the same
    // name in saveScrollState hides it.
    private var savedScrollState: Parcelable? = null
    // Maps a section id to that section's inner layout manager state. In this class, entries are
    // only added or overwritten, never removed.
    private val scrollStates = ArrayMap<Long, Parcelable>()

    private fun addPagingListener(
        targetRecyclerView: RecyclerView,
        holder: AbsHomeSectionListViewHolder<*>)
    {
        targetRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
            {
                super.onScrollStateChanged(recyclerView, newState)
                // When canScrollHorizontally(1) is false, the list is at its right end. Paging
                // fires only once the scroll has also come to rest there. A holder with no section
                // details passes -1 as the id.
                if (!recyclerView.canScrollHorizontally(1)
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    onLoadNextPage(holder.sectionDetails?.id ?: -1)
                }
                /* While a section list is being scrolled, suppress layout of the parent list. */
                parentRecyclerView?.suppressLayout(newState != RecyclerView.SCROLL_STATE_IDLE)
            }
        })
    }

    // Saves on every scroll state change (dragging, settling and idle), so the stored state
    // follows the latest offset.
    private fun initSaveScrollStateHandlers(
        targetRecyclerView: RecyclerView,
        holder: AbsSectionViewHolder)
    {
        targetRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
            {
                super.onScrollStateChanged(recyclerView, newState)
                saveScrollState(holder)
            }
        })
    }

    // The section is found from the holder's current adapter position. A holder with no position
    // is skipped. For example, a section with id 42 scrolled to its fifth item stores that layout
    // state under 42. A null id turns into -1L, and error() then throws IllegalStateException.
    private fun saveScrollState(holder: AbsSectionViewHolder) {
        msg("saveScrollState: $holder")
        if (holder is AbsHomeSectionListViewHolder<*>) {
            val position = holder.absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val item = getItem(position)
            val layoutManager = holder.recyclerView.layoutManager
            val savedScrollState = layoutManager?.onSaveInstanceState()
            msg("saveScrollState: $savedScrollState")
            if (savedScrollState != null) {
                val id = item?.sectionDetails?.id ?: -1L
                msg("saveScrollState: $id")
                if (id != -1L) {
                    scrollStates[id] = savedScrollState
                } else {
                    error("saveScrollState: failure. No section id!!!")
                }
            }
        }
    }

    fun clearViewPools() {
        viewPoolTracks.clear()
        viewPoolSeries.clear()
    }

    companion object {
        /**
         * View types for onCreateViewHolder. VT_BREATHE is also what getItemViewType returns for
         * any other Section type.
         */
        private const val VT_HERO = 1
        private const val VT_SUBSCRIPTION = 2
        private const val VT_SERIES_LIST = 3
        private const val VT_TRACKS_LIST = 4
        private const val VT_BREATHE = 5
        private const val VT_LOADING = 6
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Section.Hero -> VT_HERO
            is Section.Subscription -> VT_SUBSCRIPTION
            is Section.Series -> VT_SERIES_LIST
            is Section.Tracks -> VT_TRACKS_LIST
            is Section.Loading -> VT_LOADING
            else -> VT_BREATHE
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        parentRecyclerView = recyclerView
    }

    // Only list holders and the hero holder bind data. The subscription, loading and fallback rows
    // are static once they are created.
    override fun onBindViewHolder(holder: AbsSectionViewHolder, position: Int) {
        val item = getItem(position)
        msg("onBindViewHolder")
        if (holder is AbsHomeSectionListViewHolder<*>) {
            when (item) {
                is Section.Series -> { holder.bind(item, isSubscribed) }
                is Section.Tracks -> { holder.bind(item, isSubscribed) }
            }
        } else if (holder is HeroViewHolder) {
            holder.bind(heroModel, isSubscribed)
        }
    }

    // Pooling, paging and scroll-saving listeners are set up here, once per created holder.
    // Binding never adds listeners again when a holder is reused.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsSectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        msg("onCreateViewHolder: $viewType")
        return when (viewType) {
            VT_HERO -> {
                val binding = ItemHeroBinding.inflate(inflater, parent, false)
                HeroViewHolder(binding, onHeroListener)
            }
            VT_SUBSCRIPTION -> {
                val binding = ItemUnlockEntireCatalogBinding.inflate(inflater, parent, false)
                object : AbsSectionViewHolder(binding.root) {
                    init {
                        // The click listener is wired in init, so each subscription holder gets it
                        // once.
                        binding.tvUpgradeToPremium.setOnClickListener { onUpgradeToPremiumListener() }
                    }
                }
            }
            VT_SERIES_LIST -> {
                val binding = ItemSectionSeriesBinding.inflate(inflater, parent, false)
                // The shared pool is set on the inner list before the holder is built around it.
                binding.recyclerView.setRecycledViewPool(viewPoolSeries)
                HomeSeriesListViewHolder(
                        binding, glideRequests, onViewAllListener, onSeriesModelClickedListener
                ).apply {
                    initSaveScrollStateHandlers(recyclerView, this)
                    addPagingListener(recyclerView, this)
                }
            }
            VT_TRACKS_LIST -> {
                val binding = ItemSectionTracksBinding.inflate(inflater, parent, false)
                binding.recyclerView.setRecycledViewPool(viewPoolTracks)
                HomeTrackListViewHolder(binding, glideRequests, onViewAllListener, onHomeTrackClickedListener).apply {
                    initSaveScrollStateHandlers(recyclerView, this)
                    addPagingListener(recyclerView, this)
                }
            }
            VT_LOADING -> {
                // Static footer row with no binding step.
                val binding = ItemLoadingMoreSectionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                object : AbsSectionViewHolder(binding.root){}
            }
            else -> {
                // Fallback row, built in code, with only a background colour.
                val breatheView = View(parent.context)
                breatheView.setBackgroundColor(
                    ContextCompat.getColor(breatheView.context, R.color.color_green))
                object : AbsSectionViewHolder(breatheView) { }
            }
        }
    }

    // Clearing the reference stops the paging listener from suppressing layout on a list this
    // adapter is no longer attached to.
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        parentRecyclerView = null
    }

    // The position is recorded, and the section is reported through onSectionGainedFocus. Inner
    // lists are reused across sections, so a section with no saved state is scrolled to position
    // 0. Without that, it would show the previous section's offset.
    override fun onViewAttachedToWindow(holder: AbsSectionViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is AbsHomeSectionListViewHolder<*>) {
            attachedPositions.add(holder.absoluteAdapterPosition)
            onSectionGainedFocus(getItem(holder.absoluteAdapterPosition))
            savedScrollState = scrollStates[holder.sectionDetails?.id]
            val rv = holder.recyclerView
            if (savedScrollState != null) {
                msg("onViewAttachedToWindow: restoring scroll state for ${holder.sectionDetails?.categoryName}")
                rv.layoutManager?.onRestoreInstanceState(savedScrollState)
            } else {
                rv.scrollToPosition(0)
            }
        }
    }

    // Drops the holder's current position from attachedPositions.
    override fun onViewDetachedFromWindow(holder: AbsSectionViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is AbsHomeSectionListViewHolder<*>) {
            attachedPositions.remove(holder.absoluteAdapterPosition)
        }
    }

    // Positions waiting for the next batched refresh. refreshSection keeps each one at most once.
    private var changedPositions = ArrayList<Int>()
    private val refreshSectionHandler = Handler(Looper.getMainLooper())
    // Runs on the main looper. It skips positions that are no longer below itemCount, because the
    // list may have shrunk since they were queued, and then empties the queue.
    private val refreshSectionRunnable = Runnable {
        if (changedPositions.isNotEmpty()) {
            changedPositions.forEach { pos ->
                if (pos in 0 until itemCount) {
                    notifyItemChanged(pos)
                }
            }
            changedPositions.clear()
        }
    }

    // Hero maps to 0 and Subscription to 1. Series and Tracks are looked up by section id, and
    // indexOfFirst gives -1 when there is no match, which the range check then rejects. Each call
    // restarts the 300 ms delay. For example, calls for positions 3, 5 and 3 close together leave
    // the queue as [5, 3], and one run notifies 5 and then 3.
    fun refreshSection(section: Section) {
        val pos = when (section) {
            is Section.Hero -> 0
            is Section.Subscription -> 1
            is Section.Series -> {
                currentList.indexOfFirst { it.sectionDetails?.id == section.sectionDetails?.id }
            }
            is Section.Tracks -> {
                currentList.indexOfFirst { it.sectionDetails?.id == section.sectionDetails?.id }
            }
            else -> -1
        }
        // This check includes itemCount itself. Such a position is dropped later by the runnable's
        // stricter check.
        if (pos in 0..itemCount) {
            changedPositions.remove(pos) // prevent a position from being in the list twice.
            changedPositions.add(pos)

            refreshSectionHandler.removeCallbacks(refreshSectionRunnable)
            refreshSectionHandler.postDelayed(refreshSectionRunnable, 300)
        }
    }

    // When the media item is the hero's track, its playback state is copied into the current hero
    // model in place, and row 0 is rebound. Other items are ignored.
    fun setPlaybackState(mediaItem: MediaItem) {
        if (mediaItem.id == heroModel?.track?.id) {
            heroModel?.track?.playBackState = mediaItem.playBackState
            notifyItemChanged(0)
        }
    }

    // Positions of section list holders currently attached to the window, added on attach and
    // removed on detach.
    private val attachedPositions = ArrayList<Int>()
}
