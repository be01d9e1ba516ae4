/*
 * Settings list entry holding a year string and a text resource that defaults to the app name.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

import androidx.annotation.StringRes
import org.dalnovan.meditationmusic.R

data class Footer(
        val yearStr: String,
        @param:StringRes val textResId: Int = R.string.app_name
) : SettingsItem()
