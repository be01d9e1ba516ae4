/*
 * Draws a row of page dots with a separate selected dot laid over them, which slides between dots
 * as a pager scrolls. setup builds one plain dot per page inside the inflated container and
 * re-adds the selected dot on top at x 0. The layout callback then moves the selected dot onto the
 * first dot's real offset. onUpdateIndicator takes scroll progress as a percentage and places the
 * selected dot between the current and next dots' x positions. setup must run first: with no dots,
 * every next position fails the bounds check and nothing moves.
 */
package org.dalnovan.meditationmusic.fragments.login.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.doOnLayout
import androidx.core.view.get
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.databinding.PageIndicatorViewBinding

class PageIndicatorView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    Loggable {
    private val binding: PageIndicatorViewBinding = PageIndicatorViewBinding.inflate(
        LayoutInflater.from(context)
    )
    private val indicatorSize: Int = resources.getDimensionPixelSize(R.dimen.login_pager_indicator_size)
    private val indicatorSpacing: Int = resources.getDimensionPixelSize(R.dimen.login_pager_indicator_spacing)
    private var indicatorsCount: Int = 0
    /**
     * The selected dot is created once and reused across setup calls. It is a child of this view,
     * not of the dots container, so its x is relative to this view.
     */
    private var indicatorSelected: FrameLayout = createIndicator(R.drawable.ic_login_indicator_selected)

    init {
        addView(binding.root)
        doOnLayout {
            msg("doOnLayout")
            // Move the selected indicator over the first indicator once positions are known
            if (indicatorsCount > 0 && indicatorSelected.x == 0F) {
                val location = IntArray(2)
                val origin = IntArray(2)
                getLocationOnScreen(origin)
                binding.indicatorsContainer[0].getLocationOnScreen(location)
                // Subtracting screen positions gives the first dot's offset inside this view: a
                // dot at screen x 140 in a view starting at 100 gives x 40.
                indicatorSelected.x = (location[0] - origin[0]).toFloat()
            }
        }
    }

    /**
     * Builds one square dot of indicatorSize with the given background. spacing, when given,
     * becomes the start margin that separates it from the previous dot.
     */
    private fun createIndicator(@DrawableRes icon: Int, spacing: Int? = null): FrameLayout = FrameLayout(context).apply {
        val layoutParams: LayoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        if (spacing != null)
            layoutParams.marginStart = spacing
        layoutParams.width = indicatorSize
        layoutParams.height = indicatorSize
        setBackgroundResource(icon)
        this.layoutParams = layoutParams
    }

    private fun setupIndicators() {
        // Removing and re-adding the selected dot keeps it the last child of this view, so it
        // draws above the container of plain dots.
        removeView(indicatorSelected)
        indicatorSelected.x = 0f
        binding.indicatorsContainer.removeAllViews()
        for (i in 0 until indicatorsCount)
            // Only dots after the first get a start margin, so the row begins flush with the
            // container.
            binding.indicatorsContainer.addView(
                createIndicator(R.drawable.ic_login_indicator, indicatorSpacing.takeIf { i > 0 } )
            )
        addView(indicatorSelected)
    }

    fun onUpdateIndicator(percents: Int, currentPosition: Int, nextPosition: Int) {
        // Ignores a next page outside the dots, for example when the pager overscrolls past the
        // first or last page.
        if (nextPosition < 0 || nextPosition >= binding.indicatorsContainer.childCount) return
        val currentIndicatorPxPosition: Float = binding.indicatorsContainer[currentPosition].x
        val leftIndicatorPxPosition: Float = binding.indicatorsContainer[nextPosition].x
        // isLeft is true when the next dot sits left of the current one, that is, when scrolling
        // back.
        val isLeft: Boolean = currentIndicatorPxPosition > leftIndicatorPxPosition
        val distance: Float = if (isLeft)
            (currentIndicatorPxPosition - leftIndicatorPxPosition)
        else (leftIndicatorPxPosition - currentIndicatorPxPosition)
        // With the current dot at x 60, the next at x 20 and percents 25, distance is 40,
        // newDistance is 10, and the selected dot lands at x 50.
        val newDistance: Float = (distance * percents) / 100
        if (isLeft)
            indicatorSelected.x = currentIndicatorPxPosition - newDistance
        else
            indicatorSelected.x = currentIndicatorPxPosition + newDistance
    }

    fun setup(count: Int) {
        // The count is stored first because setupIndicators and the layout callback both read it.
        this.indicatorsCount = count
        setupIndicators()
    }
}
