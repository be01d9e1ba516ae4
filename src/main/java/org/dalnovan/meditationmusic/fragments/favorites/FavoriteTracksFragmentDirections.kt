/*
 * Gives the navigation action from the favorites screen to the premium membership screen as a
 * NavDirections that carries only an action id and no arguments.
 */
package org.dalnovan.meditationmusic.fragments.favorites

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class FavoriteTracksFragmentDirections private constructor() {
    companion object {
        fun actionFavoriteFragmentToPremiumMembershipFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_favoriteFragment_to_premiumMembershipFragment)
        }
    }
}
