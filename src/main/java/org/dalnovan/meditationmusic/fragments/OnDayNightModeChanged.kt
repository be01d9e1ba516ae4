/*
 * Callback for a theme change, with Day, Night and Auto as the only modes.
 */
package org.dalnovan.meditationmusic.fragments

interface OnDayNightModeChanged {

    sealed class DayNightMode
    object Day: DayNightMode()
    object Night: DayNightMode()
    object Auto: DayNightMode()

    fun onDayNightModeChanged(mode: DayNightMode)
}
