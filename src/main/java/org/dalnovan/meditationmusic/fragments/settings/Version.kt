/*
 * A settings entry that carries version text as a plain string.
 */
package org.dalnovan.meditationmusic.fragments.settings

data class Version(val versionStr: String) : SettingsItem()
