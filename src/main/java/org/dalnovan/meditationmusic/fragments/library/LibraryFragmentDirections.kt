/*
 * Builds the navigation actions available from the library screen. One goes to the no-data dialog
 * with no arguments. The other goes to the track list and carries a series id, an optional series
 * model and optional track ids. The constructor is private, so callers can only use the companion
 * factories.
 */
package org.dalnovan.meditationmusic.fragments.library

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.model.SeriesDto

class LibraryFragmentDirections private constructor() {
    private data class ActionLibraryFragmentToTrackListFragment(
        val seriesID: Long,
        val serieModel: SeriesDto? = null,
        val trackIds: LongArray? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_libraryFragment_to_trackListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("seriesID", this.seriesID)
                // Unlike LibraryFragmentArgs, a SeriesDto that is neither Parcelable nor
                // Serializable is left out of the bundle instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(SeriesDto::class.java)) {
                    result.putParcelable("serieModel", this.serieModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SeriesDto::class.java)) {
                    result.putSerializable("serieModel", this.serieModel as Serializable?)
                }
                // The key is "track_ids" rather than the parameter name, so the destination must
                // declare that exact argument name.
                result.putLongArray("track_ids", this.trackIds)
                return result
            }
    }

    companion object {
        fun actionLibraryFragmentToNoDataDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_libraryFragment_to_noDataDialogFragment)

        fun actionLibraryFragmentToTrackListFragment(
            seriesID: Long,
            serieModel: SeriesDto? = null,
            trackIds: LongArray? = null
        ): NavDirections =
            ActionLibraryFragmentToTrackListFragment(seriesID, serieModel, trackIds)
    }
}
