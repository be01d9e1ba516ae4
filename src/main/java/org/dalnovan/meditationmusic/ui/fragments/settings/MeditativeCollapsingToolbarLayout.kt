/*
 * Extends the collapsing toolbar so that each change in scrim visibility is logged and reported
 * once to an optional listener. The setScrimsShown override calls the base class first. It then
 * compares the requested state with the last state it recorded.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mm.common.Loggable

/**
 * A CollapsingToolbarLayout subclass to track scrim animation state
 */
class MeditativeCollapsingToolbarLayout @JvmOverloads constructor(context: Context,
                                                                  attrs: AttributeSet
) : CollapsingToolbarLayout(context, attrs), Loggable {


	// private properties ----------------------------------------------------------------------------------

	private var isScrimShown = false

	/**
	 * Assigned by the owner. While this is null, changes are only logged.
	 */
	var scrimsAnimationStartListener: OnScrimsAnimationStartListener? = null

	// callbacks -------------------------------------------------------------------------------------------

	interface OnScrimsAnimationStartListener {
		/**
		 * Receives true when the scrim appears as the toolbar collapses, and false when it hides
		 * as the toolbar expands.
		 */
		fun onScrimsAnimationStart(isScrimShown: Boolean)
	}

	// business stuff --------------------------------------------------------------------------------------

	override fun setScrimsShown(shown: Boolean, animate: Boolean) {
		super.setScrimsShown(shown, animate)

		// Notify the listener only when the scrim state actually changes.
		if (shown != isScrimShown) {
			// The stored state starts as false, so a first call with false reports nothing. Only
			// real changes, such as false to true, reach the listener.
			isScrimShown = shown
			scrimsAnimationStartListener?.onScrimsAnimationStart(isScrimShown)
			if (isScrimShown) {
				msg("setScrimsShown: scrim animation started COLLAPSING")
			} else {
				msg("setScrimsShown: scrim animation started EXPANDING")
			}
		}
	}
}
