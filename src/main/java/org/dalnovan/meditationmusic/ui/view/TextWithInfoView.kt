/*
 * Shows a text value next to an info button whose tap opens a tooltip with the hint text above the
 * button. The button is visible only while the hint is non-empty. The tooltip closes on any touch,
 * which it consumes, or after TOOLTIP_SHOW_DURATION milliseconds.
 */
package org.dalnovan.meditationmusic.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.mm.common.Loggable
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.databinding.TextWithInfoViewBinding

class TextWithInfoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Loggable {

    companion object {
        private const val TOOLTIP_SHOW_DURATION = 5000L
    }

    private val binding = TextWithInfoViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Worked example: a 1080-pixel-wide screen gives 540 pixels, minus the dp_24 dimension in
     * pixels.
     */
    private val tooltipMaxWidth = (context.resources.displayMetrics.widthPixels / 2) - resources.getDimensionPixelSize(R.dimen.dp_24)

    init {
        setWillNotDraw(false)
        addView(binding.root)
        parseArgs(attrs)
        setupBinding()
    }

    private fun parseArgs(attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TextWithInfoView, 0, 0).apply {
            try {

            } finally {
                recycle()
            }
        }
    }

    private fun setupBinding() {
        binding.btnInfo.setOnClickListener {
            showTooltip()
        }
    }

    private fun showTooltip() {
        Tooltip
            .Builder(context)
            .anchor(binding.btnInfo, 0, -80, false)
            .arrow(true)
            .styleId(R.style.ToolTipAltStyle)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .overlay(false)
            .floatingAnimation(Tooltip.Animation.SLOW)
            .text(hint)
            .showDuration(TOOLTIP_SHOW_DURATION)
            .maxWidth(tooltipMaxWidth)
            .create()
            .show(binding.btnInfo, Tooltip.Gravity.TOP, false)
    }

    var value: String = ""
        set(value) {
            field = value
            binding.value.text = value
        }
    var hint: String = ""
        set(value) {
            field = value
            // The setter runs only on assignment, so until the hint is first set the button keeps
            // the visibility given in the layout.
            binding.btnInfo.isVisible = hint.isNotEmpty()
        }
}
