/*
 * Names each settings row kind. Switch rows pass it to their callbacks.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

enum class SettingsButtonType {
    UPGRADE_TO_PREMIUM,
    BACKGROUND_PLAYBACK,
    FAQ,
    CREDITS,
    PRIVACY_POLICY,
    TOS,
    CONTACT_US,
    LOG_OFF
}
