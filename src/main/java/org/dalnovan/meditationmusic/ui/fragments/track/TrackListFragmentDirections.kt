/*
 * Offers the single navigation action from the track list to the no-data dialog, carrying no
 * arguments.
 */
package org.dalnovan.meditationmusic.ui.fragments.track

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.dalnovan.meditationmusic.R

class TrackListFragmentDirections private constructor() {
  companion object {
    fun actionTrackFragmentToNoDataDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_trackFragment_to_noDataDialogFragment)
  }
}
