/*
 * Extension helpers that set view visibility, drive an equalizer from the playback state, adjust
 * RecyclerView animation and recycling, and tie a color animation to the collapsing toolbar's
 * scrim. Each function acts only on its receiver and keeps no state between calls.
 */
package org.dalnovan.meditationmusic.common

import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mm.equalizer.EqualizerView
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.extensions.startColorAnimation
import org.dalnovan.meditationmusic.player.PlayBackState
import org.dalnovan.meditationmusic.ui.fragments.settings.MeditativeCollapsingToolbarLayout

fun EqualizerView.checkIsPlaying(state: PlayBackState?) {
    // A null state falls to the else branch and stops the bars. None uses INVISIBLE, which keeps
    // the view's layout space, unlike hide() below, which uses GONE.
    when (state) {
        PlayBackState.Playing -> {
            show()
            // animateBars is called only while isAnimating is false, so repeated Playing updates
            // don't call it again.
            if (!isAnimating) {
                animateBars()
            }
        }
        PlayBackState.None -> visibility = View.INVISIBLE
        else -> stopBars()
    }
}

fun RecyclerView.disableChangeAnimation() {
    val animator = itemAnimator
    // Only a SimpleItemAnimator has this flag, so a null or different animator is left as is.
    if (animator is SimpleItemAnimator) {
        animator.supportsChangeAnimations = false
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun MeditativeCollapsingToolbarLayout.listenScrimColorAnimation(
    @ColorRes colorCollapsed: Int = R.color.gray,
    @ColorRes colorExpanded: Int = R.color.white,
    onColor: (color: Int) -> Unit,
) {
    // Assigning replaces any listener set earlier, so only the last call's colors and callback
    // apply.
    scrimsAnimationStartListener = object :
        MeditativeCollapsingToolbarLayout.OnScrimsAnimationStartListener {
        override fun onScrimsAnimationStart(isScrimShown: Boolean) {
            // The color animation starts from the color opposite to the one the scrim is
            // going to.
            val start: Int = context.getCompatColor(
                when (isScrimShown) {
                    true -> colorExpanded
                    else -> colorCollapsed
                }
            )
            // With the default colors, showing the scrim animates from white to gray, and hiding
            // it animates from gray to white.
            val end: Int = context.getCompatColor(
                when (isScrimShown) {
                    true -> colorCollapsed
                    else -> colorExpanded
                }
            )
            // This matches the scrimAnimationDuration set at the end, so both animations last 400
            // ms.
            val duration: Long = 400
            startColorAnimation(
                startColor = start,
                endColor = end,
                duration = duration,
                onColor
            )
        }
    }
    scrimAnimationDuration = 400
}

fun RecyclerView.recycleChildrenOnDetach() {
    val manager = layoutManager
    if (manager is LinearLayoutManager) {
        manager.recycleChildrenOnDetach = true
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.showIf(visible: Boolean?) {
    // Null counts as false, so only an explicit true shows the view.
    visibility = if (visible == true) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
