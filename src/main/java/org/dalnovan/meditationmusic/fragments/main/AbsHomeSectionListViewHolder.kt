/*
 * Base for home screen rows that each host a horizontal RecyclerView. Subclasses supply the
 * RecyclerView and implement refresh. bind stores the subscription flag, then checks the inherited
 * isConfigurationChanged; when it is set, bind saves the layout manager's scroll state and empties
 * the ListAdapter. After that bind calls refresh, then restores the saved state, so the row keeps
 * its scroll offset across a day/night switch. Subclasses call initRecyclerView to apply the
 * shared list settings and spacing.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.graphics.Rect
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.recycleChildrenOnDetach
import org.dalnovan.meditationmusic.fragments.main.data.Section
import org.dalnovan.meditationmusic.view.LoadingView

abstract class AbsHomeSectionListViewHolder<T>(root: View) : AbsSectionViewHolder(root),
    Loggable {
    private val listItemAnimationDuration: Long = itemView.resources.getInteger(R.integer.list_item_fade_in_anim_duration).toLong()
    private val decoration: ListDecoration =
        ListDecoration(itemView.resources.getDimensionPixelSize(R.dimen.dp_16),
            itemView.resources.getDimensionPixelSize(R.dimen.loading_gif_size))
    /**
     * Holds saved scroll state only from checkDayNightModeChanged to the restore within the same
     * bind. It is cleared after the restore so a later bind does not reapply it.
     */
    private var listStateAfterConfigChange: Parcelable? = null
    protected var isSubscribed: Boolean = true

    abstract fun getRecyclerView(): RecyclerView
    abstract fun getSectionDetails(): HomeSectionDetails?

    open fun bind(section: Section, isSubscribed: Boolean) {
        this.isSubscribed = isSubscribed
        // Order matters: state is saved and the list emptied before refresh submits new items, and
        // restored only after refresh.
        checkDayNightModeChanged()
        refresh(section)
        tryRestoreListStateAfterDayNightModeChange()
    }

    private fun checkDayNightModeChanged() {
        if (isConfigurationChanged) {
            // The list is emptied after its state is saved, so the next submitted list is bound to
            // fresh views instead of being diffed against the old items.
            listStateAfterConfigChange = getRecyclerView().layoutManager?.onSaveInstanceState()
            (getRecyclerView().adapter as? ListAdapter<*, *>)?.submitList(null)
        }
    }

    private fun tryRestoreListStateAfterDayNightModeChange() {
        if (listStateAfterConfigChange != null) {
            getRecyclerView().layoutManager?.onRestoreInstanceState(listStateAfterConfigChange)
            listStateAfterConfigChange = null
        }
    }

    protected fun initRecyclerView() {
        getRecyclerView().apply {
            // With no item animator there are no change animations. setHasFixedSize tells
            // RecyclerView that adapter changes do not resize it. A view cache size of 0 sends
            // off-screen views straight to the recycled pool.
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(decoration)
            setItemViewCacheSize(0)
            recycleChildrenOnDetach()
        }
    }

    abstract fun refresh(section: Section)

    /**
     * Gives ordinary items spacing on the right, top and bottom, and on the left only at adapter
     * position 0, so neighbours are separated by a single gap. A LoadingView is instead centred
     * vertically: in a parent measured 300 px high with a loading height of 100, top and bottom
     * are both 100.
     */
    class ListDecoration(
        private val spacing: Int,
        private val loadingViewHeight: Int
    ) : RecyclerView.ItemDecoration(), Loggable {
        private var adapterPosition = 0

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            adapterPosition = parent.getChildAdapterPosition(view)

            if (view is LoadingView) {
                with(outRect) {
                    left = spacing
                    right = spacing
                    top = parent.measuredHeight / 2 - loadingViewHeight / 2
                    bottom = top
                }
            } else {
                msg("pnt: ${parent.height}")
                with(outRect) {
                    left = if (adapterPosition == 0) spacing else 0
                    right = spacing
                    top = spacing
                    bottom = spacing
                }
            }
        }
    }
}
