/*
 * Sealed base type for settings entries, which SimpleButton and Version extend.
 */
package org.dalnovan.meditationmusic.fragments.settings

sealed class SettingsItem
