/*
 * Lays out three equal-width gray bars along the bottom of a horizontal row and gives each bar its
 * own endlessly repeating vertical-scale animator. The init block builds the bars and animators
 * once. animateBars and stopBars only start or cancel that shared list and flip isAnimating, which
 * outside code can read but not set.
 */
package com.mm.equalizer

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * Three bars that bounce while a track plays: animateBars starts them, stopBars halts them.
 */
open class EqualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val animators = mutableListOf<ObjectAnimator>()

    var isAnimating: Boolean = false
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        repeat(BAR_COUNT) { i ->
            val bar = View(context).apply { setBackgroundColor(Color.GRAY) }
            addView(bar, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { setMargins(1, 0, 1, 0) })
            // Bars grow from their bottom edge.
            bar.addOnLayoutChangeListener { v, _, top, _, bottom, _, _, _, _ -> v.pivotY = (bottom - top).toFloat() }
            animators += ObjectAnimator.ofFloat(bar, "scaleY", 0.2f, 1f, 0.4f, 0.9f, 0.2f).apply {
                // Bar 0 cycles in 700 ms, bar 1 in 900 ms and bar 2 in 1100 ms, so the bars drift
                // out of step.
                duration = 700 + 200L * i
                repeatCount = ValueAnimator.INFINITE
            }
        }
    }

    fun animateBars() {
        isAnimating = true
        animators.forEach { it.start() }
    }

    fun stopBars() {
        isAnimating = false
        // cancel leaves each bar at whatever scale it had reached instead of resetting it.
        animators.forEach { it.cancel() }
    }

    private companion object {
        const val BAR_COUNT = 3
    }
}
