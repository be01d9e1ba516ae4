/*
 * Settings row holding text and icon resource IDs plus a button type; the icon defaults to a right
 * arrow.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import org.dalnovan.meditationmusic.R

data class SimpleButton(
    val type: SettingsButtonType,
    @StringRes val textResId: Int,
    @DrawableRes val iconResId: Int = R.drawable.ic_right_arrow_black
) : SettingsItem()
