/*
 * Settings row that carries only a version string.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

data class Version(val versionStr: String) : SettingsItem()
