/*
 * Scales small extents up for display: below 5 by 4, 5 to 9 by 2, 10 to 19 by 1.4, others
 * unchanged; the 0.01 and 100 factors cancel, so 3 gives 12 and 15 gives 21.
 */
package org.dalnovan.meditationmusic.ui.fragments.history

import com.mm.common.Loggable

object ExtentUtil : Loggable {
    fun extentProgress(trackExtent: Long): Float {
        var extent = trackExtent.toFloat()
        if (extent < 5f) {
            extent *= 4f
        } else if (extent in 5f..9f) {
            extent *= 2f
        } else if (extent in 10f..19f) {
            extent *= 1.4f
        }

        extent *= 0.01f
        msg("extentProgress: trackExtent $trackExtent, extent $extent")
        return extent * 100.0f
    }
}
