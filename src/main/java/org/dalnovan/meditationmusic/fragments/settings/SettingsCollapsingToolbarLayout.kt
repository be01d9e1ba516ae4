/*
 * Extends the Material collapsing toolbar so one optional listener hears only real changes in
 * scrim visibility, using a remembered flag to ignore repeated calls with the same value.
 */
package org.dalnovan.meditationmusic.fragments.settings

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.dalnovan.meditationmusic.common.Loggable

/**
 * Overrides [setScrimsShown] to notify [scrimsAnimationStartListener]
 * once the scrim animation begins.
 */
class SettingsCollapsingToolbarLayout(context: Context, attrs: AttributeSet) :
        CollapsingToolbarLayout(context, attrs), Loggable
{
    // Starts false, so an initial call with shown false notifies nobody.
    private var isScrimShown: Boolean = false

    var scrimsAnimationStartListener: OnScrimsAnimationStartListener? = null

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        // The superclass runs first, so the animation has already begun when the listener is
        // called.
        super.setScrimsShown(shown, animate)
        // For example, two calls with true in a row notify once; the second is skipped.
        if (shown != isScrimShown) {
            isScrimShown = shown
            // True is logged as collapsing, false as expanding.
            scrimsAnimationStartListener?.onScrimsAnimationStart(isScrimShown)

            if (isScrimShown) {
                msg("setScrimsShown: scrim animation started COLLAPSING")
            } else {
                msg("setScrimsShown: scrim animation started EXPANDING")
            }
        }
    }

    interface OnScrimsAnimationStartListener {
        fun onScrimsAnimationStart(isScrimShown: Boolean)
    }
}
