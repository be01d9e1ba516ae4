/*
 * Carries the login screen's one navigation argument, a flag telling it whether to wait for the
 * user, and converts it to and from a Bundle or a SavedStateHandle. Every conversion uses the key
 * "isWaitForUserAction", and every reader falls back to false when that key is missing.
 */
package org.dalnovan.meditationmusic.fragments.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val isWaitForUserAction: Boolean = false
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putBoolean("isWaitForUserAction", this@LoginFragmentArgs.isWaitForUserAction)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        this["isWaitForUserAction"] = isWaitForUserAction
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __isWaitForUserAction : Boolean
            // A missing key gives false, matching the constructor default.
            if (bundle.containsKey("isWaitForUserAction")) {
                __isWaitForUserAction = bundle.getBoolean("isWaitForUserAction")
            } else {
                __isWaitForUserAction = false
            }
            return LoginFragmentArgs(__isWaitForUserAction)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __isWaitForUserAction : Boolean?
            if (savedStateHandle.contains("isWaitForUserAction")) {
                __isWaitForUserAction = savedStateHandle["isWaitForUserAction"]
                // A key that is present but holds null is rejected here instead of becoming false.
                if (__isWaitForUserAction == null) {
                    throw IllegalArgumentException("Argument \"isWaitForUserAction\" of type boolean does not support null values")
                }
            } else {
                __isWaitForUserAction = false
            }
            return LoginFragmentArgs(__isWaitForUserAction)
        }
    }
}
