/*
 * View fade helpers built on the view's property animator, plus ValueAnimator helpers for alpha
 * and color. Fading in makes the view visible at alpha 0 before animating, and fading out leaves
 * it GONE. Every View helper does nothing on a null receiver, and the optional callback runs when
 * the animation ends.
 */
package org.dalnovan.meditationmusic.common.extensions

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.ColorInt

private const val FADE_DURATION = 800L

private fun View?.fade(fadeDuration: Long, isOut: Boolean, onCompleted: () -> Unit = {}) {
    if (this == null) return
    // The start alpha is set explicitly, so each fade runs from fully opaque or fully transparent,
    // whatever the current alpha is.
    alpha = if (isOut) 1F else 0F
    if (!isOut) visibility = View.VISIBLE
    animate().apply {
        duration = fadeDuration
        alpha(if (isOut) 0F else 1F)
        // animate() returns the same animator for a view, so this listener replaces any listener
        // from an earlier fade on that view.
        setListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Visibility changes only at the end, so a view fading out keeps its layout space
                // until the animation finishes.
                visibility = if (!isOut) View.VISIBLE else View.GONE
                onCompleted()
            }
        })
    }.start()
}

private fun View?.fade(isOut: Boolean, onCompleted: () -> Unit = {}) {
    fade(FADE_DURATION, isOut, onCompleted)
}

fun View?.fadeAlpha(isOut: Boolean, duration: Long, onCompleted: () -> Unit = {}) {
    if (this == null) return
    // Unlike fade, this sets alpha through an update listener and never changes visibility.
    ValueAnimator.ofFloat(if (isOut) 1F else 0F, if (isOut) 0F else 1F).apply {
        setDuration(duration)
        addUpdateListener { updatedAnimation ->
            alpha = updatedAnimation.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Android also calls this after a cancel, so the callback runs even when the animation
            // is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                onCompleted()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        start()
    }
}

fun View?.fadeIn() {
    if (this == null) return
    // Skips views that are already VISIBLE, so a shown view does not restart from alpha 0.
    if (visibility == View.GONE || visibility == View.INVISIBLE) {
        fade(false)
    }
}

/**
 * Unlike the check above, this always fades, even on a view that is already visible.
 */
fun View?.fadeIn(onCompleted: () -> Unit = {}) {
    fade(false, onCompleted)
}

fun View?.fadeIn(duration: Long, onCompleted: () -> Unit = {}) {
    fade(duration, false, onCompleted)
}

fun View?.fadeInIfGone(duration: Long = FADE_DURATION) {
    if (this == null) return
    if (visibility == View.GONE) {
        fadeIn(duration)
    }
}

fun View?.fadeOut() {
    fade(true)
}

fun View?.fadeOut(onCompleted: () -> Unit = {}) {
    fade(true, onCompleted)
}

fun View?.fadeOut(duration: Long, onCompleted: () -> Unit = {}) {
    fade(duration, true, onCompleted)
}

/**
 * Colors are blended per ARGB channel, and each blended color int is passed to the function. The
 * returned animator is already started, so the caller can cancel it.
 */
fun startColorAnimation(
    @ColorInt startColor: Int, @ColorInt endColor: Int, duration: Long,
    function: (color: Int) -> Unit
): ValueAnimator {
    return ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
        setDuration(duration)
        addUpdateListener {
            function(it.animatedValue as Int)
        }
        start()
    }
}
