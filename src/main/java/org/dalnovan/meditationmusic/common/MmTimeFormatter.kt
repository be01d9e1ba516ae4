/*
 * Formats a millisecond timestamp as relative text.
 */
package org.dalnovan.meditationmusic.common

import android.content.Context
import android.text.format.DateUtils

import java.util.concurrent.TimeUnit

import org.dalnovan.meditationmusic.R

object MmTimeFormatter {
    fun displayTimeStamp(context: Context, timeStamp: Long): CharSequence {
        // A time under a minute old, or one in the future because the difference goes negative,
        // gives the fixed string. Older times get a DateUtils phrase rounded to minutes.
        return if (System.currentTimeMillis() - timeStamp < TimeUnit.MINUTES.toMillis(1)) {
            context.getString(R.string.few_seconds_ago)
        } else {
            DateUtils.getRelativeTimeSpanString(
                timeStamp,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS
            )
        }
    }
}
