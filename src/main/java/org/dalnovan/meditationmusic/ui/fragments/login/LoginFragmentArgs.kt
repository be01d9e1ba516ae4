/*
 * Carries one boolean navigation argument for the login screen and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. Both readers fall back to false when the key is
 * absent, matching the constructor default, so writing an instance out and reading it back gives
 * an equal object.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val isWaitForUserAction: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isWaitForUserAction", this.isWaitForUserAction)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isWaitForUserAction", this.isWaitForUserAction)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __isWaitForUserAction : Boolean
            // A missing key gives false explicitly, so this path and fromSavedStateHandle share
            // the same default.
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
                // A key that is present but holds null is rejected rather than defaulted, because
                // the property is a non-null Boolean; only an absent key falls back to false.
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
