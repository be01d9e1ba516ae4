/*
 * Base for home-screen rows that hold a horizontal list in their own RecyclerView. bind stores the
 * subscription and first-load flags and checks for a configuration change. On a change it saves
 * the list's scroll state and empties the adapter, then calls the subclass's refresh, then puts
 * the saved state back. Subclasses call initRecyclerView to set up their list and read or change
 * the two flags through the protected accessors.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import android.graphics.Rect
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.recycleChildrenOnDetach
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section
import org.dalnovan.meditationmusic.ui.view.LoadingView

abstract class AbsHomeSectionListViewHolder<T>(root: View) : AbsSectionViewHolder(root),
    Loggable {

    abstract fun refresh(section: Section)
    abstract val sectionDetails: HomeSectionDetails?
    abstract val recyclerView: RecyclerView

    private val listItemAnimationDuration = itemView.resources.getInteger(
        R.integer.list_item_fade_in_anim_duration
    ).toLong()

    /**
     * Layout-manager state kept from checkDayNightModeChanged until after the next refresh; null
     * means there is nothing to restore.
     */
    private var listStateAfterConfigChange: Parcelable? = null

    /**
     * Built once per holder from resources: dp_16 for item gaps, and loading_gif_size for
     * centering a LoadingView.
     */
    private val decoration = ListDecoration(
        itemView.resources.getDimensionPixelSize(R.dimen.dp_16),
        itemView.resources.getDimensionPixelSize(R.dimen.loading_gif_size)
    )

    /**
     * Both start true until the first bind overwrites them.
     */
    private var isSubscribed = true
    private var isFirstLoad = true


    /**
     * The order matters: state is saved and the list emptied before refresh submits new items, and
     * restored only afterwards, so the old scroll position applies to the new items.
     */
    fun bind(section: Section, isSubscribed: Boolean, isFirstLoad: Boolean) {
        this.isSubscribed = isSubscribed
        this.isFirstLoad = isFirstLoad

        checkDayNightModeChanged()

        refresh(section)

        tryRestoreListStateAfterDayNightModeChange()
    }


    private fun checkDayNightModeChanged() {
        if (isConfigurationChanged()) {
            // Saved before submitList(null) empties the list, since the position would be lost
            // afterwards; adapters that are not a ListAdapter keep their items.
            listStateAfterConfigChange = recyclerView.layoutManager?.onSaveInstanceState()
            (recyclerView.adapter as? ListAdapter<*, *>)?.submitList(null)
        }
    }

    /**
     * Restores at most once, because the state is cleared after use, so later binds without a
     * configuration change leave scrolling alone; returns the state or null.
     */
    private fun tryRestoreListStateAfterDayNightModeChange() =
        listStateAfterConfigChange?.also {
            recyclerView.layoutManager?.onRestoreInstanceState(it)
            listStateAfterConfigChange = null
        }


    /**
     * Each call adds the decoration again, so offsets would stack if this ran more than once on
     * the same list.
     */
    protected fun initRecyclerView() {
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(decoration)
        recyclerView.setItemViewCacheSize(0)
        recyclerView.recycleChildrenOnDetach()
    }


    class ListDecoration(
        private val spacing: Int,
        private val loadingViewHeight: Int
    ) : RecyclerView.ItemDecoration(), Loggable {

        private var adapterPosition: Int = 0
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            adapterPosition = parent.getChildAdapterPosition(view)

            // Equal top and bottom insets center the loader in the parent: measured height 600 and
            // loadingViewHeight 100 give top = 300 - 50 = 250 and bottom 250.
            if (view is LoadingView) {
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = parent.measuredHeight / 2 - loadingViewHeight / 2
                outRect.bottom = outRect.top

            } else {
                msg("pnt: ${parent.height}")
                // Only the first item gets left spacing while every item gets right spacing, so
                // items sit one spacing apart; NO_POSITION (-1) counts as not first. Bottom is 1.5
                // times spacing, for example 16 + 8 = 24.
                outRect.left = if (adapterPosition == 0) spacing else 0
                outRect.right = spacing
                outRect.top = spacing
                outRect.bottom = spacing + spacing / 2
            }
        }
    }


    protected fun isSubscribed() = isSubscribed
    protected fun isFirstLoad() = isFirstLoad

    protected fun setSubscribed(subscribed: Boolean) {
        isSubscribed = subscribed
    }

    protected fun setFirstLoad(firstLoad: Boolean) {
        isFirstLoad = firstLoad
    }


}
