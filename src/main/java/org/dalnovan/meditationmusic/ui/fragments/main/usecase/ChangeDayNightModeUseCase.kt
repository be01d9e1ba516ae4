/*
 * Persists the chosen day/night mode in UserData and applies it app-wide as AppCompatDelegate's
 * default night mode. Every public setter and toggleMode go through setMode, which stores the mode
 * before applying it. dayNightMode reads the mode back from UserData.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.usecase

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.Auto
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.Day
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.DayNightMode
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.Night

@Singleton
class ChangeDayNightModeUseCase @Inject constructor(
  @ApplicationContext private val context: Context,
  private val userData: UserData,
) {

  val dayNightMode: DayNightMode
    get() = userData.dayNightMode

  /**
   * Maps Day, Night and Auto to MODE_NIGHT_NO, MODE_NIGHT_YES and MODE_NIGHT_FOLLOW_SYSTEM.
   */
  private fun applyMode(mode: DayNightMode) {
    when (mode) {
      is Day -> AppCompatDelegate.setDefaultNightMode(
        AppCompatDelegate.MODE_NIGHT_NO
      )
      is Night -> AppCompatDelegate.setDefaultNightMode(
        AppCompatDelegate.MODE_NIGHT_YES
      )
      is Auto -> AppCompatDelegate.setDefaultNightMode(
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
      )
    }
  }

  private fun setDayMode() {
    setMode(Day)
  }

  private fun setNightMode() {
    setMode(Night)
  }

  fun setMode(mode: DayNightMode) {
    userData.dayNightMode = mode
    applyMode(mode)
  }

  fun setSystemFollowMode() {
    setMode(Auto)
  }

  /**
   * Only a stored Day flips to Night, while Night and Auto both go to Day, so toggling twice from
   * Auto gives Day and then Night.
   */
  fun toggleMode() {
    if (userData.dayNightMode is Day) {
      setNightMode()
    } else {
      setDayMode()
    }
  }
}
