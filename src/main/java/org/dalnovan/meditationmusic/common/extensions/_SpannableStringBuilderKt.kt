/*
 * Styles only the text appended inside the builder block, using the typeface's style or the
 * default style.
 */
package org.dalnovan.meditationmusic.common.extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

fun SpannableStringBuilder.font(
    typeface: Typeface? = null,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val span = StyleSpan(typeface?.style ?: Typeface.DEFAULT.style)
    // Recorded before the block runs, so the span covers exactly what the block appends.
    val start = length
    builderAction(this)
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
