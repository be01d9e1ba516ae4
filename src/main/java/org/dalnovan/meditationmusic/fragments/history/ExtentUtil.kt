package org.dalnovan.meditationmusic.fragments.history

import com.mm.common.Loggable

object ExtentUtil : Loggable {

    fun extentProgress(trackExtent: Long): Float {
        var extent = trackExtent.toFloat()

        // Short listens are scaled up so progress is visible; 20 and above stay as they are
        extent *= when (trackExtent) {
            in Long.MIN_VALUE..<5L -> 4f
            in 5L..<10L -> 2f
            in 10L..<20L -> 1.4f
            else -> 1f
        }
        // Scaling by 0.01 and then 100 returns the scaled value unchanged. For example, 3 becomes
        // 12.0 and 15 becomes 21.0.
        val realExtent = extent * 0.01f

        msg("extentProgress: trackExtent $trackExtent, extent $realExtent")

        return realExtent * 100
    }
}
