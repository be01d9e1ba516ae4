/*
 * Provides the navigation directions out of the settings screen; its one action carries only a
 * destination id and no arguments.
 */
package org.dalnovan.meditationmusic.fragments.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToPremiumMembershipFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_premiumMembershipFragment)
  }
}
