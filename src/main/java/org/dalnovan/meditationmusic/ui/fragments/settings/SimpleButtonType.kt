/*
 * Enumerates the fixed set of simple button kinds for settings.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

enum class SimpleButtonType {
    UPGRADE_TO_PREMIUM,
    FAQ,
    CREDITS,
    PRIVACY_POLICY,
    TOS,
    CONTACT_US,
    LOG_OFF,
}
