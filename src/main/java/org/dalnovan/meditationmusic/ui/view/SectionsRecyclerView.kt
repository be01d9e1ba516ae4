/*
 * A RecyclerView that, the first time a layout is requested, posts one extra layout pass at its
 * current bounds.
 */
package org.dalnovan.meditationmusic.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable

class SectionsRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs), Loggable {

    /**
     * Never reset, so the posted pass runs at most once per instance.
     */
    private var requestedLayout = false

    override fun requestLayout() {
        super.requestLayout()
        if (!requestedLayout) {
            log("requestLayout!")
            this.requestedLayout = true
            post {
                log("post!")

                layout(left, top, right, bottom)
                // Calls onLayout directly with changed set to false, so the children are laid out
                // again at the same bounds.
                onLayout(false, left, top, right, bottom)

                log("post done")
            }
        }
    }
}
