/*
 * Drives the home screen's vertical list, where each row is a hero banner, a subscription upsell,
 * a horizontal series or tracks list, a breathe section or a loading footer. A submitted list is
 * diffed by section id, mapped to a view type and bound with the adapter-level `heroModel` and
 * `isSubscribed`. Inner list holders share recycled view pools and get two scroll listeners: one
 * saves layout state into `scrollStates` and one asks for the next page. That saved state is
 * restored when a holder is attached to the window. `refreshSection` collects positions in
 * `changedPositions` and a main-thread handler rebinds them together after a 300 ms pause.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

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
import org.dalnovan.meditationmusic.core.hero.domain.entity.HeroEntity
import org.dalnovan.meditationmusic.databinding.ItemHeroBinding
import org.dalnovan.meditationmusic.databinding.ItemLoadingMoreSectionsBinding
import org.dalnovan.meditationmusic.databinding.ItemSectionSeriesBinding
import org.dalnovan.meditationmusic.databinding.ItemSectionTracksBinding
import org.dalnovan.meditationmusic.databinding.ItemUnlockEntireCatalogBinding
import org.dalnovan.meditationmusic.model.SeriesDatabaseView
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.ui.fragments.main.data.HomeSectionType
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section

/**
 * Each callback is handed to the view holders built in `onCreateViewHolder`. `onLoadNextPage`
 * receives the section details id, or -1 when the holder has none.
 */
class HomeSectionsAdapter(
    private val glideRequests: GlideRequests,
    private val onViewAllListener: OnItemClickedListener<HomeSectionDetails>,
    private val onSeriesModelClickedListener: OnItemClickedListener<SeriesDatabaseView>,
    private val onHomeTrackClickedListener: OnHomeTrackClickedListener,
    private val onLoadNextPage: (categoryId: Long) -> Unit,

    /**
     * Called when a section list view is attached to the window
     */
    private val onSectionGainedFocus: (Section) -> Unit,

    internal val onUpgradeToPremiumListener: () -> Unit,

    private val onHeroListener: HeroViewHolder.OnHeroListener,

    private val onBreatheViewAllListener: OnItemClickedListener<HomeSectionType>,
    private val onBreatheModelClickedListener: OnItemClickedListener<BreatheDto>

) : ListAdapter<Section, AbsSectionViewHolder>(object : DiffUtil.ItemCallback<Section>() {
    /**
     * Rows are matched by section id, so a section whose content changes keeps its holder and is
     * rebound in place instead of being removed and inserted.
     */
    override fun areItemsTheSame(oldItem: Section, newItem: Section): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Content equality uses `Section`'s `equals`, and any difference triggers a rebind of that
     * row.
     */
    override fun areContentsTheSame(oldItem: Section, newItem: Section): Boolean {
        return oldItem == newItem
    }

}), Loggable {

    // Every type returned by `getItemViewType` falls in 1 to 6 and has its own branch in
    // `onCreateViewHolder`.
    companion object {
        private const val VT_HERO = 1
        private const val VT_SUBSCRIPTION = 2
        private const val VT_SERIES_LIST = 3
        private const val VT_TRACKS_LIST = 4
        private const val VT_BREATHE = 5
        private const val VT_LOADING = 6

    }

    // Only position 0 is rebound, so the hero row is expected to be first in the list, which
    // matches `refreshSection`.
    var heroModel: HeroEntity? = null
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    var isSubscribed: Boolean = false
        set(value) {
            // Logs the previous value, because the new one has not been stored yet.
            msg("isSubscribed: $field")
            field = value
            // Only row 0 is rebound here. Other rows pick up the new flag only when they are
            // rebound for some other reason.
            notifyItemChanged(0)
        }

    private var parentRecyclerView: RecyclerView? = null
    private var savedScrollState: Parcelable? = null
    // Maps section details id to inner layout manager state, so scroll positions survive when
    // holders are recycled between sections.
    private val scrollStates = ArrayMap<Long, Parcelable>()
    // Every series list shares this pool and every tracks list shares the other, so inner item
    // views can move between rows of the same kind.
    private val viewPoolSeries = RecyclerView.RecycledViewPool()
    private val viewPoolTracks = RecyclerView.RecycledViewPool()
    // Positions waiting for the debounced rebind. `refreshSection` keeps each position in it at
    // most once.
    private var changedPositions = arrayListOf<Int>()
    private val refreshSectionHandler = Handler(Looper.getMainLooper())

    private val refreshSectionRunnable = Runnable {
        if (changedPositions.isNotEmpty()) {
            changedPositions.forEach {
                // The list may have shrunk during the 300 ms delay, so positions that are now out
                // of range are skipped.
                if (it in 0 until itemCount) {
                    notifyItemChanged(it)
                }
            }

            changedPositions.clear()
        }
    }

    // Only the keys are read. An id is present once that section has been bound with at least one
    // page item.
    private val shownSections = hashMapOf<Long, String>()
    // `remove` on this `Int` list removes a matching value, not an index.
    private val attachedPositions = arrayListOf<Int>()

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Section.Hero -> VT_HERO
            is Section.Subscription -> VT_SUBSCRIPTION
            is Section.Series -> VT_SERIES_LIST
            is Section.Tracks -> VT_TRACKS_LIST
            is Section.Loading -> VT_LOADING
            else -> VT_BREATHE
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.parentRecyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: AbsSectionViewHolder, position: Int) {
        val sectionModel = getItem(position)

        msg("onBindViewHolder")

        if (holder is AbsHomeSectionListViewHolder<*>) {
            // A null `pageItems` counts as 0, so the section is not yet marked as shown.
            val pageSize = sectionModel.pageItems?.size ?: 0
            val isPreviouslyShown = shownSections.containsKey(sectionModel.id)
            val categoryName = sectionModel.sectionDetails?.categoryName ?: ""

            log("shownSections: $isPreviouslyShown --> $categoryName... ${sectionModel.pageItems?.size}")

            // `isFirstLoad` is true until a bind with items has happened. For example, a first
            // bind with 0 items and a second with 10 both pass true, and a third passes false.
            if (sectionModel is Section.Series) {
                holder.bind(
                    sectionModel,
                    isSubscribed,
                    isFirstLoad = !shownSections.containsKey(sectionModel.id)
                )
            } else if (sectionModel is Section.Tracks) {
                holder.bind(
                    sectionModel,
                    isSubscribed,
                    isFirstLoad = !shownSections.containsKey(sectionModel.id)
                )
            } else if (sectionModel is Section.BreatheSection && holder is BreatheSectionViewHolder) {
                // The breathe holder is only bound when the holder type matches, so a breathe item
                // in any other list holder is left unbound.
                holder.bind(sectionModel, isSubscribed, null)
            }

            if (pageSize > 0) {
                // Recorded after binding, so the bind above still saw the section as first-loaded.
                shownSections[sectionModel.id] = categoryName
            }
        } else if (holder is HeroViewHolder) {
            // The hero takes its data from the adapter fields, not from the list item.
            holder.bind(heroModel, isSubscribed)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsSectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        msg("onCreateViewHolder: $viewType")

        when (viewType) {
            VT_HERO -> {
                val binding = ItemHeroBinding.inflate(inflater, parent, false)
                return HeroViewHolder(binding, onHeroListener)
            }

            VT_SUBSCRIPTION -> {
                // The binding is assigned while the constructor argument is evaluated, before
                // `init` runs, so the click listener can reach it.
                lateinit var binding: ItemUnlockEntireCatalogBinding

                return object : AbsSectionViewHolder(
                    ItemUnlockEntireCatalogBinding.inflate(inflater, parent, false)
                        .also { binding = it }
                        .root
                ) {
                    init {
                        binding.tvUpgradeToPremium.setOnClickListener { onUpgradeToPremiumListener.invoke() }
                    }
                }
            }

            VT_SERIES_LIST -> {
                val binding = ItemSectionSeriesBinding.inflate(inflater, parent, false)
                // The pool is set before the holder is built, so the holder's inner list draws
                // from the shared series views.
                binding.recyclerView.setRecycledViewPool(viewPoolSeries)
                return HomeSeriesListViewHolder(
                    binding = binding,
                    glideRequests = glideRequests,
                    onViewAllClickedListener = onViewAllListener,
                    onSeriesModelClickedListener = onSeriesModelClickedListener,
                ).apply {
                    // Scroll state is saved on every inner scroll state change, and the paging
                    // check runs on the same events.
                    this.recyclerView.initSaveScrollStateHandlers(this)

                    this.recyclerView.addPagingListener(this)
                }
            }

            VT_TRACKS_LIST -> {
                val binding = ItemSectionTracksBinding.inflate(inflater, parent, false)

                binding.recyclerView.setRecycledViewPool(viewPoolTracks)
                return HomeTrackListViewHolder(
                    binding = binding,
                    glideRequests = glideRequests,
                    onViewAllClickedListener = onViewAllListener,
                    listener = onHomeTrackClickedListener,
                ).apply {
                    this.recyclerView.initSaveScrollStateHandlers(this)
                    // These listeners are added once per created holder, not per bind, so they
                    // follow the holder across sections.
                    this.recyclerView.addPagingListener(this)
                }
            }

            VT_LOADING -> {
                return object : AbsSectionViewHolder(
                    view = ItemLoadingMoreSectionsBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}
            }

            VT_BREATHE -> {
                // No shared pool or scroll listeners are attached here, so breathe rows neither
                // save scroll state nor trigger paging.
                return BreatheSectionViewHolder(
                    binding = ItemSectionSeriesBinding.inflate(inflater, parent, false),
                    glideRequests = glideRequests,
                    onViewAllClickedListener = onBreatheViewAllListener,
                    onBreatheModelClickedListener = onBreatheModelClickedListener,
                )
            }

            else -> {
                return object :
                    AbsSectionViewHolder(
                        view = View(parent.context)
                            .apply {
                                setBackgroundColor(ContextCompat.getColor(context, R.color.color_green))
                            }
                    ) {}
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.parentRecyclerView = null
    }

    override fun onViewAttachedToWindow(holder: AbsSectionViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is AbsHomeSectionListViewHolder<*>) {
            // The position is taken at attach time. `onViewDetachedFromWindow` removes the same
            // value.
            attachedPositions.add(holder.absoluteAdapterPosition)

            val sectionModel = getItem(holder.absoluteAdapterPosition)
            onSectionGainedFocus.invoke(sectionModel)



            // The lookup uses the holder's own section details id, while `saveScrollState` stores
            // under the id of the list item at the holder's position.
            savedScrollState = scrollStates.get(holder.sectionDetails?.id)


            val recyclerView = holder.recyclerView

            if (savedScrollState == null) {
                // A recycled holder's inner list keeps the previous section's offset, so a section
                // with no saved state is reset to the start.
                recyclerView.scrollToPosition(0)
            } else {
                msg("onViewAttachedToWindow: restoring scroll state for ${holder.sectionDetails?.categoryName}")
                recyclerView.layoutManager?.onRestoreInstanceState(savedScrollState)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: AbsSectionViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is AbsHomeSectionListViewHolder<*>) {
            attachedPositions.remove(holder.absoluteAdapterPosition)
        }
    }

    fun refreshSection(section: Section) {
        // The hero and subscription rows use fixed positions 0 and 1. Series and tracks rows are
        // found by section details id. Any other section gives -1 and is ignored.
        val indexFound =
            if (section is Section.Hero) {
                0
            } else if (section is Section.Subscription) {
                1
            } else if (section is Section.Series || section is Section.Tracks) {
                currentList.indexOfFirst { it.sectionDetails?.id == section.sectionDetails?.id }
            } else -1

        // The upper bound includes `itemCount` itself. Such a value is later dropped by the range
        // check in the runnable.
        if (indexFound in 0..itemCount) {
            changedPositions.remove(indexFound)
            // Removing the position and adding it again keeps it unique. For example, refreshing
            // positions 3, 5 and then 3 leaves the list as 5, 3.
            changedPositions.add(indexFound)

            refreshSectionHandler.removeCallbacks(refreshSectionRunnable)
            // Each call restarts the 300 ms delay, so a burst of refreshes produces one batch of
            // rebinds after the burst ends.
            refreshSectionHandler.postDelayed(refreshSectionRunnable, 300)
        }
    }

    fun clearViewPools() {
        // Forgetting the shown sections makes the next bind of every section count as a first load
        // again.
        shownSections.clear()

        viewPoolTracks.clear()
        viewPoolSeries.clear()
    }

    private fun RecyclerView.initSaveScrollStateHandlers(holder: AbsSectionViewHolder) {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                this@HomeSectionsAdapter.saveScrollState(holder)
            }
        })
    }

    private fun RecyclerView.addPagingListener(holder: AbsHomeSectionListViewHolder<*>) {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // `canScrollHorizontally(1)` is false at the right end. It fires on every idle
                // stop at the end, so repeated requests for the same section are possible.
                if (!recyclerView.canScrollHorizontally(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onLoadNextPage(holder.sectionDetails?.id ?: -1L)
                }

                // The outer list's layout is suppressed while an inner list drags or settles, and
                // is released once the inner list becomes idle.
                parentRecyclerView?.suppressLayout(newState != RecyclerView.SCROLL_STATE_IDLE)
            }
        })
    }

    private fun saveScrollState(holder: AbsSectionViewHolder) {
        msg("saveScrollState: $holder")

        if (holder is AbsHomeSectionListViewHolder<*>) {
            val position = holder.absoluteAdapterPosition
            // A holder that is not currently bound to a position has no item to key its state by,
            // so nothing is saved.
            if (position == RecyclerView.NO_POSITION) return
            val sectionModel = getItem(position)
            val state = holder.recyclerView.layoutManager?.onSaveInstanceState()

            msg("saveScrollState: $state")

            if (state != null) {
                // A section without details maps to -1, which is never stored.
                val id = sectionModel?.sectionDetails?.id ?: -1L

                msg("saveScrollState: $id")

                if (id != -1L) {
                    scrollStates[id] = state
                } else {
                    error("saveScrollState: failure. No section id!!!")
                }
            }
        }
    }

}
