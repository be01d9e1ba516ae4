/*
 * Sets fixed offsets on all four sides of each RecyclerView item, with no regard to the item's
 * position or the state.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every settings row the same horizontal and vertical margin.
 */
class SettingsItemsDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Offsets apply per item, so neighbouring gaps add up: with verticalSpacing 8, two rows sit 16
     * apart, while the first row has only 8 above it.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
        outRect.top = verticalSpacing
        outRect.bottom = verticalSpacing
    }
}
