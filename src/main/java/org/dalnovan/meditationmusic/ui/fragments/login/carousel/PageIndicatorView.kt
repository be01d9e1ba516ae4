/*
 * A row of dots plus one selected dot that slides between them in step with the carousel. setup
 * rebuilds the row with one dot per item and adds the selected dot back on top at x 0. After
 * layout, the doOnLayout block moves it onto the first dot. onUpdateIndicator then places it
 * between the current and next dots' x values using a 0–100 progress value.
 */
package org.dalnovan.meditationmusic.ui.fragments.login.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.doOnLayout
import androidx.core.view.get
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.databinding.PageIndicatorViewBinding

class PageIndicatorView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Loggable {

    private val binding = PageIndicatorViewBinding.inflate(LayoutInflater.from(context))


    private val indicatorSize = resources.getDimensionPixelSize(R.dimen.login_pager_indicator_size)
    private val indicatorSpacing = resources.getDimensionPixelSize(R.dimen.login_pager_indicator_spacing)

    private var indicatorsCount: Int = 0

    /**
     * Added directly to this FrameLayout above the binding root, so it overlaps the row of dots
     * instead of joining it.
     */
    private var indicatorSelected: FrameLayout = createIndicator(R.drawable.ic_login_indicator_selected)

    init {
        addView(binding.root)
        // doOnLayout runs the action once: right away if already laid out, otherwise after the
        // next layout.
        doOnLayout {
            msg("doOnLayout")
            // An x of 0 means not yet placed, which setupIndicators resets. It is then put on the
            // first dot's x within this layout once layout is done.
            if (indicatorsCount > 0 && indicatorSelected.x == 0f) {
                val location = IntArray(2)
                val ownLocation = IntArray(2)
                binding.indicatorsContainer[0].getLocationOnScreen(location)
                getLocationOnScreen(ownLocation)
                // The difference of screen positions gives the first dot's x relative to this
                // view, e.g. a dot at 240 and the view at 200 give 40.
                indicatorSelected.x = (location[0] - ownLocation[0]).toFloat()
            }
        }

    }

    private fun createIndicator(
        @DrawableRes icon: Int,
        marginStart: Int? = null,
    ): FrameLayout {
        return FrameLayout(context).apply {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only dots after the first get spacing, so n dots span n*size + (n-1)*spacing.
            marginStart?.apply { params.marginStart = this }
            params.width = indicatorSize
            params.height = indicatorSize
            setBackgroundResource(icon)
            layoutParams = params
        }
    }

    private fun setupIndicators() {
        // Removing and re-adding keeps the selected dot last, drawn above the rebuilt dots; x 0
        // marks it for the doOnLayout placement.
        removeView(indicatorSelected)
        indicatorSelected.x = 0f
        binding.indicatorsContainer.removeAllViews()
        repeat(indicatorsCount) { order ->
            binding.indicatorsContainer.addView(
                createIndicator(
                    R.drawable.ic_login_indicator,
                    if (order > 0) indicatorSpacing else null
                )
            )
        }
        addView(indicatorSelected)
    }

    fun onUpdateIndicator(
        percents: Int,
        currentPosition: Int,
        nextPosition: Int
    ) {
        // Returns early when the next index has no dot, such as before setup or after a setup with
        // zero items.
        if (nextPosition < 0 || nextPosition >= binding.indicatorsContainer.childCount) return
        val currentX = binding.indicatorsContainer[currentPosition].x
        val nextX = binding.indicatorsContainer[nextPosition].x
        // Both branches equal currentX + (nextX - currentX) * percents / 100, e.g. currentX 0,
        // nextX 60, percents 50 gives 30; from 60 toward 0 it also gives 30.
        val direction = currentX > nextX
        val newX = (percents)
            .times(if (direction) currentX - nextX else nextX - currentX)
            .div(100f)
        if (direction) indicatorSelected.x = currentX - newX else indicatorSelected.x = currentX + newX
    }

    /**
     * Must be called before onUpdateIndicator, which needs the dots this creates.
     */
    fun setup(count: Int) {
        this.indicatorsCount = count
        setupIndicators()
    }
}
