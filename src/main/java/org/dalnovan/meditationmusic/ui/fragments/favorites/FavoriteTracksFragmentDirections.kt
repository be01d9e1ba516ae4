/*
 * Gives the navigation directions from the favorites screen: one action-only route, with no
 * arguments, to the premium membership screen.
 */
package org.dalnovan.meditationmusic.ui.fragments.favorites

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class FavoriteTracksFragmentDirections private constructor() {
  companion object {
    public fun actionFavoriteFragmentToPremiumMembershipFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_favoriteFragment_to_premiumMembershipFragment)
  }
}
