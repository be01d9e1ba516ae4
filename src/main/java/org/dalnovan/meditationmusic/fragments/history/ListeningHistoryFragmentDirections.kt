/*
 * Builds the navigation action from the listening history screen to the track list. It packs a
 * series id, an optional series object and optional track ids into a Bundle. Only the companion
 * factory is public, and it returns the private data class as NavDirections.
 */
package org.dalnovan.meditationmusic.fragments.history

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.model.SeriesDto

class ListeningHistoryFragmentDirections private constructor() {
  private data class ActionListeningHistoryFragmentToTrackListFragment(
    val seriesID: Long,
    val serieModel: SeriesDto? = null,
    val trackIds: LongArray? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_listeningHistoryFragment_to_trackListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("seriesID", this.seriesID)
        // Checks at runtime whether SeriesDto is Parcelable or Serializable and stores it
        // accordingly. If it is neither, serieModel is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(SeriesDto::class.java)) {
          result.putParcelable("serieModel", this.serieModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SeriesDto::class.java)) {
          result.putSerializable("serieModel", this.serieModel as Serializable?)
        }

        // Stored under track_ids, a key that differs from the property name. A null array is put
        // as null.
        result.putLongArray("track_ids", this.trackIds)
        return result
      }
  }

  companion object {
    public fun actionListeningHistoryFragmentToTrackListFragment(
      seriesID: Long,
      serieModel: SeriesDto? = null,
      trackIds: LongArray? = null
    ): NavDirections = ActionListeningHistoryFragmentToTrackListFragment(seriesID, serieModel,
        trackIds)
  }
}
