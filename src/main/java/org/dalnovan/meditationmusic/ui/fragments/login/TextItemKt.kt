/*
 * Builds the display text for a TextItem by putting each line in its own styled span, then joining
 * the lines with a newline between the prefix and suffix. Each font resource is loaded only to
 * derive the style value that a StyleSpan then applies.
 */
@file:JvmName("TextItemKt")

package org.dalnovan.meditationmusic.ui.fragments.login

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat

fun TextItem.asSpannableCharSequence(context: Context): CharSequence {
    val firstLineTypeface = TypefaceCompat.create(
        context,
        ResourcesCompat.getFont(context, firstLineFont),
        firstLineTypefaceStyle
    )
    val secondLineTypeface = TypefaceCompat.create(
        context,
        ResourcesCompat.getFont(context, secondLineFont),
        secondLineTypefaceStyle
    )


    val firstLineBuilder = SpannableStringBuilder().apply {
        // The builder starts empty, so startIndex is 0 and the span covers exactly the appended
        // line. INCLUSIVE_EXCLUSIVE would stretch the span over any text later inserted at its
        // start.
        val typeSpan = StyleSpan(firstLineTypeface.style)
        val startIndex = length

        append(firstLine)
        setSpan(typeSpan, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    val firstSpannedString = SpannedString(firstLineBuilder)

    val secondLineBuilder = SpannableStringBuilder().apply {
        val typeSpan = StyleSpan(secondLineTypeface.style)
        val startIndex = length

        append(secondLine)
        setSpan(typeSpan, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    val secondSpannedString = SpannedString(secondLineBuilder)

    // TextUtils.concat keeps the spans of its Spanned arguments. With the default prefix and
    // suffix, the lines Breathe and Relax come out as a quote, two dots, Breathe, a newline,
    // Relax, two dots and a quote, and each line keeps its own style.
    return TextUtils.concat(prefix, firstSpannedString, "\n", secondSpannedString, sufix)
}
