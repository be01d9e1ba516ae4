/*
 * Settings row carrying a toggle's title, subtitle, checked state, button type and subscription
 * flag.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

data class SwitchItem(
    val title: String,
    val subTitle: String,
    val isChecked: Boolean,
    val type: SettingsButtonType,
    val isSubscribed: Boolean
) : SettingsItem()
