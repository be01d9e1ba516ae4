/*
 * Builds the navigation action from the breathe screen to the video player, and the navigator
 * reads the nullable videoUrl from the action's arguments.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe

import android.os.Bundle
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class BreatheFragmentDirections private constructor() {
    private data class ActionBreatheFragmentToBreatheVideoPlayerFragment(
        val videoUrl: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_breatheFragment_to_breatheVideoPlayerFragment

        /**
         * A fresh Bundle is built on every read, and a null url is stored under "videoUrl" as a
         * null string rather than left out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("videoUrl", this.videoUrl)
                return result
            }
    }

    companion object {
        fun actionBreatheFragmentToBreatheVideoPlayerFragment(videoUrl: String?): NavDirections =
            ActionBreatheFragmentToBreatheVideoPlayerFragment(videoUrl)
    }
}
