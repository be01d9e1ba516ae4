/*
 * Displays a value text with an info button that, when the hint is non-empty, opens a tooltip
 * above the button showing the hint. The tooltip reads hint when clicked, so later hint changes
 * affect the next tooltip only.
 */
package org.dalnovan.meditationmusic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.mm.common.Loggable

import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.databinding.TextWithInfoViewBinding

class TextWithInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), Loggable {
    private val binding = TextWithInfoViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Half the screen width minus the dp_24 dimension, fixed at construction: a 1080 px screen
     * with dp_24 at 72 px gives 540 − 72 = 468 px.
     */
    private val tooltipMaxWidth = context.resources.displayMetrics.widthPixels / 2 -
            resources.getDimensionPixelSize(R.dimen.dp_24)

    init {
        setWillNotDraw(false)
        addView(binding.root)
        parseArgs(attrs)
        setupBinding()
    }

    private fun parseArgs(attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextWithInfoView,
            0, 0
        ).apply {
            recycle()
        }
    }

    private fun setupBinding() {
        binding.btnInfo.setOnClickListener {
            showTooltip()
        }
    }

    private fun showTooltip() {
        // Offsets the tooltip 80 px upward from the button, closes it on any touch (consuming that
        // touch) and dismisses it after TOOLTIP_SHOW_DURATION ms.
        Tooltip.Builder(context)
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

    var value = ""
        set(value) {
            field = value
            binding.value.text = field
        }

    /**
     * The initial empty value skips the setter, so the button keeps its layout visibility until
     * hint is assigned.
     */
    var hint = ""
        set(value) {
            field = value
            binding.btnInfo.visibility = if (hint.isNotEmpty()) VISIBLE else GONE
        }

    companion object {
        private const val TOOLTIP_SHOW_DURATION = 5000L
    }
}
