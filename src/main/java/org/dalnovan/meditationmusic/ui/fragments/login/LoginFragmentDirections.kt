/*
 * Supplies the one navigation action from the login screen to the main screen; the private
 * constructor leaves the companion function as the only way in.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_mainFragment)
    }
}
