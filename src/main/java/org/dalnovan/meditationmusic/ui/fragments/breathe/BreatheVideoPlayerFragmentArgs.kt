/*
 * Carries one nullable navigation argument, videoUrl, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "videoUrl". Both readers need the key to be present, but they
 * accept a null value stored under it.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BreatheVideoPlayerFragmentArgs(
    val videoUrl: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("videoUrl", this.videoUrl)
        return result
    }

    /**
     * Builds a new handle holding only videoUrl, so passing it to fromSavedStateHandle gives back
     * an equal instance, because data class equality compares videoUrl.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("videoUrl", this.videoUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BreatheVideoPlayerFragmentArgs {
            bundle.classLoader = BreatheVideoPlayerFragmentArgs::class.java.classLoader
            // A key that is present with a null value gives null here; only a missing key reaches
            // the throw below.
            val __videoUrl : String?
            if (bundle.containsKey("videoUrl")) {
                __videoUrl = bundle.getString("videoUrl")
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            return org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheVideoPlayerFragmentArgs(__videoUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BreatheVideoPlayerFragmentArgs {
            val __videoUrl : String?
            if (savedStateHandle.contains("videoUrl")) {
                __videoUrl = savedStateHandle["videoUrl"]
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            return BreatheVideoPlayerFragmentArgs(__videoUrl)
        }
    }
}
