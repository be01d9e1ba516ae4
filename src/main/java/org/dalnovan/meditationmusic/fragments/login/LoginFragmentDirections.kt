/*
 * Provides the navigation action from the login screen to the main screen; the private constructor
 * leaves only the companion factory, which passes no arguments.
 */
package org.dalnovan.meditationmusic.fragments.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_mainFragment)
    }
}
