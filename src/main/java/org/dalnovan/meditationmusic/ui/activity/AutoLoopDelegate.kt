/*
 * Callback for when the user taps the auto-loop control.
 */
package org.dalnovan.meditationmusic.ui.activity

interface AutoLoopDelegate {
    fun onAutoLoopClicked()
}
