/*
 * Builds the navigation action from the listening-history screen to the track list, packing its
 * arguments into a Bundle. Only the companion factory is public; it returns the action as
 * NavDirections.
 */
package org.dalnovan.meditationmusic.ui.fragments.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.model.SeriesDto

class ListeningHistoryFragmentDirections private constructor() {
  private data class ActionListeningHistoryFragmentToTrackListFragment(
    public val seriesID: Long,
    public val serieModel: SeriesDto? = null,
    public val trackIds: LongArray? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_listeningHistoryFragment_to_trackListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("seriesID", this.seriesID)
      // Stores serieModel under whichever of Parcelable or Serializable SeriesDto implements; if
      // neither, the key is not written.
      if (Parcelable::class.java.isAssignableFrom(SeriesDto::class.java)) {
        result.putParcelable("serieModel", this.serieModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SeriesDto::class.java)) {
        result.putSerializable("serieModel", this.serieModel as Serializable?)
      }
      // The key is "track_ids", not the property name, so the receiving screen must read that key.
      result.putLongArray("track_ids", this.trackIds)
      return result
    }
  }

  public companion object {
    public fun actionListeningHistoryFragmentToTrackListFragment(
      seriesID: Long,
      serieModel: SeriesDto? = null,
      trackIds: LongArray? = null
    ): NavDirections =
        ActionListeningHistoryFragmentToTrackListFragment(seriesID, serieModel, trackIds)
  }
}
