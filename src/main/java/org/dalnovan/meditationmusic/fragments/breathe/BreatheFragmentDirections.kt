/*
 * Builds the navigation action from the breathe screen to the video player, carrying one nullable
 * videoUrl argument.
 */
package org.dalnovan.meditationmusic.fragments.breathe

import android.os.Bundle
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class BreatheFragmentDirections private constructor() {
  companion object {
    fun actionBreatheFragmentToBreatheVideoPlayerFragment(videoUrl: String?): NavDirections =
        ActionBreatheFragmentToBreatheVideoPlayerFragment(videoUrl)
  }
  private data class ActionBreatheFragmentToBreatheVideoPlayerFragment(
    val videoUrl: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_breatheFragment_to_breatheVideoPlayerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so a null URL is still written under videoUrl rather than left
        // out.
        result.putString("videoUrl", this.videoUrl)
        return result
      }
  }
}
