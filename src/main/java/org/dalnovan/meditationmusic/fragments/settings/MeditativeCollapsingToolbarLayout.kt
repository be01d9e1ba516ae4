/*
 * Extends the Material collapsing toolbar so that other code can react when its scrim flips
 * between shown and hidden. The override forwards every call to the base class first, and then
 * notifies the optional listener and logs only on a real change of state.
 */
package org.dalnovan.meditationmusic.fragments.settings

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mm.common.Loggable

class MeditativeCollapsingToolbarLayout
constructor(context: Context, attrs: AttributeSet) :
    CollapsingToolbarLayout(context, attrs), Loggable {

    /*properties*/
    private var isScrimShown = false

    var scrimsAnimationStartListener: OnScrimsAnimationStartListener? = null

    /*interfaces*/
    fun interface OnScrimsAnimationStartListener {
        fun onScrimsAnimationStart(isScrimShown: Boolean)
    }

    /*overrides*/
    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        // The base class can call this repeatedly with the same value, so the cached flag stops
        // duplicate callbacks. It starts false, so an initial hide call is ignored.
        if (shown != isScrimShown) {
            isScrimShown = shown

            scrimsAnimationStartListener?.onScrimsAnimationStart(shown)

            if (isScrimShown) {
                msg("setScrimsShown: scrim animation started COLLAPSING")
            } else {
                msg("setScrimsShown: scrim animation started EXPANDING")
            }
        }
    }

}
