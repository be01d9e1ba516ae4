/*
 * Builds the navigation actions that leave the library screen. One action goes to a no-data dialog
 * and carries no arguments. The other goes to the track list and packs a series ID, an optional
 * series model and an optional array of track IDs into a Bundle. The constructor is private, so
 * callers obtain both actions only through the companion factory functions.
 */
package org.dalnovan.meditationmusic.ui.fragments.library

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
        val trackIds : LongArray? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_libraryFragment_to_trackListFragment
    
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("seriesID", this.seriesID)
                // If SeriesDto implements neither interface, neither branch runs and no
                // "serieModel" entry is written.
                if (Parcelable::class.java.isAssignableFrom(SeriesDto::class.java)) {
                    result.putParcelable("serieModel", this.serieModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SeriesDto::class.java)) {
                    result.putSerializable("serieModel", this.serieModel as Serializable?)
                }
                // The key is "track_ids", not the property name, so the receiving screen must read
                // this key.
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
