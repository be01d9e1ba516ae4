/*
 * Extension helpers that move a BottomSheetBehavior between the expanded, collapsed and hidden
 * states, and query its state. The query helpers treat a null behavior as being in no state.
 */
package org.dalnovan.meditationmusic.common.extensions

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN

fun <V : View> BottomSheetBehavior<V>.collapse(): Boolean =
    when (state) {
        // This collapses only from STATE_EXPANDED and then reports true. Any other state, such as
        // dragging or hidden, is left unchanged and returns false.
        STATE_EXPANDED -> true.also {
            forceCollapse()
        }

        else -> false
    }

fun <V : View> BottomSheetBehavior<V>.expand() {
    state = STATE_EXPANDED
}

fun <V : View> BottomSheetBehavior<V>.forceCollapse() {
    state = STATE_COLLAPSED
}

fun <V : View> BottomSheetBehavior<V>.hide(): Boolean =
    when (state) {
        // An already hidden sheet returns false without touching isHideable.
        STATE_HIDDEN -> false
        else -> {
            // Hiding is turned on before the state change and stays on afterward.
            if (!isHideable) {
                isHideable = true
            }
            state = STATE_HIDDEN
            true
        }
    }

fun BottomSheetBehavior<out View>?.isCollapsed(): Boolean =
    this != null && state == STATE_COLLAPSED

fun BottomSheetBehavior<out View>?.isExpanded(): Boolean =
    this != null && state == STATE_EXPANDED

fun BottomSheetBehavior<out View>?.isHidden(): Boolean =
    this != null && state == STATE_HIDDEN
