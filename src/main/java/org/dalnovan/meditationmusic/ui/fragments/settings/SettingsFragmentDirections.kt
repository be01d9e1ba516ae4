/*
 * Gives the navigation route from settings to premium membership. The private constructor blocks
 * instances, and the companion builds an action-only NavDirections with no arguments.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToPremiumMembershipFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_premiumMembershipFragment)
  }
}
