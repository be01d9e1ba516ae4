/*
 * Callback contract a host implements so callers can ask it to show the profile.
 */
package org.dalnovan.meditationmusic.activity

interface ProfileBottomSheetContainer {
    fun showProfile()
}
