/*
 * Implemented by containers that can show the profile bottom sheet.
 */
package org.dalnovan.meditationmusic.ui.activity

interface ProfileBottomSheetContainer {
    fun showProfile()
}
