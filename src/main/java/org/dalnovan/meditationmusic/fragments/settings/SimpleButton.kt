/*
 * A button-style settings entry holding its kind, a label string resource and an icon drawable,
 * which defaults to a right arrow.
 */
package org.dalnovan.meditationmusic.fragments.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.dalnovan.meditationmusic.R

data class SimpleButton(
    val type: SimpleButtonType,
    @StringRes val textResId: Int,
    @DrawableRes val iconResId: Int = R.drawable.ic_right_arrow_black
) : SettingsItem()
