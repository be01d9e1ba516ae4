/*
 * Sealed base for settings list rows, allowing exhaustive when checks.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

sealed class SettingsItem
