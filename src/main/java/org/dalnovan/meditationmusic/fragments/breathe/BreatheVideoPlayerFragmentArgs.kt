/*
 * Holds the single nullable videoUrl navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "videoUrl". Both readers throw when the key is absent but accept
 * a null value stored under it.
 */
package org.dalnovan.meditationmusic.fragments.breathe

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BreatheVideoPlayerFragmentArgs(val videoUrl: String?) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("videoUrl", this.videoUrl)
        return result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("videoUrl", this.videoUrl)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BreatheVideoPlayerFragmentArgs {
            // Sets the class loader so the bundle's contents can be unparcelled with this app's
            // classes.
            bundle.classLoader = BreatheVideoPlayerFragmentArgs::class.java.classLoader
            val __videoUrl : String?
            if (bundle.containsKey("videoUrl")) {
                __videoUrl = bundle.getString("videoUrl")
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            return BreatheVideoPlayerFragmentArgs(__videoUrl)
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
