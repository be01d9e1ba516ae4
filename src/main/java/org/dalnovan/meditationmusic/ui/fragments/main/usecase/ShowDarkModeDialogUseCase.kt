/*
 * Decides whether to show the dark-mode prompt, using a flag in UserData that setAlreadyShown sets
 * to true.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.usecase

import android.content.res.Configuration
import javax.inject.Inject
import javax.inject.Singleton
import org.dalnovan.meditationmusic.common.UserData

@Singleton
class ShowDarkModeDialogUseCase
@Inject constructor(private val userData: UserData) {
  val isShownBefore: Boolean get() = userData.isShownDarkModeDialog

  // True only when the night bits are not UI_MODE_NIGHT_YES and the prompt has not been shown yet,
  // so a night-yes uiMode always gives false.
  fun isShouldShown(uiMode: Int): Boolean {
    return ((uiMode
      and Configuration.UI_MODE_NIGHT_MASK)
        != Configuration.UI_MODE_NIGHT_YES
        && !isShownBefore)
  }

  fun setAlreadyShown() {
    userData.isShownDarkModeDialog = true
  }
}
