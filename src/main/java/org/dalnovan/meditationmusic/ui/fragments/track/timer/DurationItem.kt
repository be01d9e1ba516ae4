/*
 * Pairs a time unit with a count; getMillis turns 2 HOURS into 7,200,000.
 */
package org.dalnovan.meditationmusic.ui.fragments.track.timer

import java.util.concurrent.TimeUnit

data class DurationItem (
  var unit : TimeUnit,
  var duration: Int
) {
  fun getMillis() : Long {
    return unit.toMillis(duration.toLong())
  }
}
