/*
 * Single-method callback invoked when the timer control is clicked.
 */
package org.dalnovan.meditationmusic.ui.activity

interface TimerDelegate {
    fun onTimerClicked()
}
