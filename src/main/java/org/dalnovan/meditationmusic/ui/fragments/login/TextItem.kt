/*
 * Holds two lines of text together with the font, style and color resources used to draw them,
 * plus a prefix and suffix placed around the pair. Being Parcelable lets it travel in a Bundle. By
 * default the first line uses a normal style and the second line a bold style.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

import android.graphics.Typeface
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import kotlinx.parcelize.Parcelize
import org.dalnovan.meditationmusic.R

@Parcelize
data class TextItem(
    val firstLine: String,
    val secondLine: String,
    val prefix: String = "\"..",
    val sufix: String = "..\"",
    @FontRes
    val firstLineFont: Int = R.font.cerebri_sans_light,
    @FontRes
    val secondLineFont: Int = R.font.cerebri_sans_bold,
    val firstLineTypefaceStyle: Int = Typeface.NORMAL,
    val secondLineTypefaceStyle: Int = Typeface.BOLD,
    @ColorRes
    val textColor: Int = R.color.white,
) : Parcelable
