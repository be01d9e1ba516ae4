/*
 * Lists the kinds of button entry that a SimpleButton can represent.
 */
package org.dalnovan.meditationmusic.fragments.settings

enum class SimpleButtonType {
    UPGRADE_TO_PREMIUM,
    FAQ,
    CREDITS,
    PRIVACY_POLICY,
    TOS,
    CONTACT_US,
    LOG_OFF
}
