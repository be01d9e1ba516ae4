package org.dalnovan.meditationmusic.fragments.settings

import androidx.annotation.LayoutRes
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.fragments.OnDayNightModeChanged

/**
 * Used to inform the user and to enable changing the app's theme using the theme panel
 */
data class Appearance(
    var dayNightMode: OnDayNightModeChanged.DayNightMode,
    @LayoutRes val layoutResId: Int = R.layout.item_daynight_mode_settings
) : SettingsItem()
