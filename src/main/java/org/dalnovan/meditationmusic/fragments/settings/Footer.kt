package org.dalnovan.meditationmusic.fragments.settings

import androidx.annotation.StringRes
import org.dalnovan.meditationmusic.R

/**
 * used to display year of mm app release and copyright Symbol
 */
data class Footer(
    val yearStr: String,
    @StringRes val textResId: Int = R.string.app_name
) : SettingsItem()
