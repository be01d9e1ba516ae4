/*
 * Settings list entry holding a changeable day/night mode and the layout used to show it.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

import androidx.annotation.LayoutRes
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged

data class Appearance(
        var dayNightMode: OnDayNightModeChanged.DayNightMode,
        @param:LayoutRes val layoutResId: Int = R.layout.item_daynight_mode_settings
) : SettingsItem()
