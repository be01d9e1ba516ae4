/*
 * Helpers that read night mode from a Configuration and set view colors from color resource ids,
 * resolving each id against the view's own context.
 */
package org.dalnovan.meditationmusic.common.extensions

import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import org.dalnovan.meditationmusic.common.getCompatColor

val Configuration.isNightMode
    get() = (uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES

fun View.setBackgroundCompatColor(@ColorRes color: Int) {
    setBackgroundColor(context.getCompatColor(color))
}

fun MaterialCardView.setCardBackgroundColorCompat(@ColorRes color: Int) =
    setCardBackgroundColor(ContextCompat.getColor(context, color))

fun TextView.setTextColorCompat(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}
