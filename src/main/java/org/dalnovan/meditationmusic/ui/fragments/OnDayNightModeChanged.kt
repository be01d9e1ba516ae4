/*
 * Lets a listener receive the chosen day, night or automatic display mode.
 */
package org.dalnovan.meditationmusic.ui.fragments

interface OnDayNightModeChanged {
    sealed class DayNightMode
    object Day : DayNightMode()
    object Night : DayNightMode()
    object Auto : DayNightMode()

    fun onDayNightModeChanged(mode: DayNightMode)
}
