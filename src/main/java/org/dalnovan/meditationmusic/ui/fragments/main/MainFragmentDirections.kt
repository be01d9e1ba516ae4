/*
 * Builds the NavDirections objects that the main screen hands to the navigation controller, one
 * per outgoing action. Callers only use the companion factory functions. Each one wraps its
 * argument values in a private data class that pairs an action resource id with those values. The
 * values are written into a new Bundle each time arguments is read, so the string keys are what a
 * receiving screen looks up. Actions that take no arguments return ActionOnlyNavDirections
 * carrying just the id.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mm.common.domain.HomeSectionDetails
import java.io.Serializable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.model.SeriesDto
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class MainFragmentDirections private constructor() {
  /**
   * As a data class, equals and hashCode compare the trackIds array by reference, not by its
   * contents.
   */
  private data class ActionMainFragmentToTrackListFragment(
    public val seriesID: Long,
    public val serieModel: SeriesDto? = null,
    public val trackIds: LongArray? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainFragment_to_trackListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // seriesID is always written, so a destination can read it even when the other two values
        // are null.
        result.putLong("seriesID", this.seriesID)
        // The check runs on the runtime class of SeriesDto and picks the matching Bundle method.
        // If SeriesDto is neither Parcelable nor Serializable, serieModel is left out of the
        // bundle without an error, unlike the actions below.
        if (Parcelable::class.java.isAssignableFrom(SeriesDto::class.java)) {
          result.putParcelable("serieModel", this.serieModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SeriesDto::class.java)) {
          result.putSerializable("serieModel", this.serieModel as Serializable?)
        }
        // The bundle key is track_ids, not the property name, and a null array is stored as a null
        // entry.
        result.putLongArray("track_ids", this.trackIds)
        return result
      }
  }

  private data class ActionMainFragmentToLibraryFragment(
    public val headerName: String?,
    public val sectionDetails: HomeSectionDetails?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainFragment_to_libraryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is header_name, and a null headerName is stored as null.
        result.putString("header_name", this.headerName)
        if (Parcelable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
          result.putParcelable("sectionDetails", this.sectionDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
          result.putSerializable("sectionDetails", this.sectionDetails as Serializable?)
        } else {
          // This is thrown only when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(HomeSectionDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainFragmentToBreatheFragment(
    public val breatheItem: BreatheDto,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainFragment_to_breatheFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BreatheDto::class.java)) {
          // breatheItem is non-null, so the cast has no nullable form, unlike the optional
          // arguments above.
          result.putParcelable("breatheItem", this.breatheItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BreatheDto::class.java)) {
          result.putSerializable("breatheItem", this.breatheItem as Serializable)
        } else {
          throw UnsupportedOperationException(BreatheDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainFragmentToBreatheListFragment(
    public val itemsBreathe: Array<BreatheDto>,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainFragment_to_breatheListFragment

    @Suppress("UNCHECKED_CAST")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // On the JVM the array is a BreatheDto array. This cast succeeds only if BreatheDto
        // implements Parcelable; otherwise reading arguments throws ClassCastException.
        result.putParcelableArray("itemsBreathe", this.itemsBreathe as
            Array<Parcelable>)
        return result
      }
  }

  private data class ActionMainFragmentToLoginFragment(
    public val isWaitForUserAction: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainFragment_to_loginFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always written, with false as the default, so a destination never sees it
        // missing.
        result.putBoolean("isWaitForUserAction", this.isWaitForUserAction)
        return result
      }
  }

  public companion object {
    /**
     * Only seriesID is required. For example, actionMainFragmentToTrackListFragment(5) yields a
     * bundle holding seriesID 5, serieModel null and track_ids null.
     */
    public fun actionMainFragmentToTrackListFragment(
      seriesID: Long,
      serieModel: SeriesDto? = null,
      trackIds: LongArray? = null,
    ): NavDirections = ActionMainFragmentToTrackListFragment(seriesID, serieModel, trackIds)

    /**
     * Both parameters are nullable and have no default, so callers must pass them explicitly.
     */
    public fun actionMainFragmentToLibraryFragment(headerName: String?, sectionDetails:
        HomeSectionDetails?): NavDirections = ActionMainFragmentToLibraryFragment(headerName,
        sectionDetails)

    public fun actionMainFragmentToBreatheFragment(breatheItem: BreatheDto): NavDirections =
        ActionMainFragmentToBreatheFragment(breatheItem)

    public fun actionMainFragmentToBreatheListFragment(itemsBreathe: Array<BreatheDto>):
        NavDirections = ActionMainFragmentToBreatheListFragment(itemsBreathe)

    public fun actionMainFragmentToLoginFragment(isWaitForUserAction: Boolean = false):
        NavDirections = ActionMainFragmentToLoginFragment(isWaitForUserAction)

    /**
     * The remaining actions pass no arguments, so their directions hold only the action id from R.
     */
    public fun actionMainFragmentToDownloadsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_downloadsFragment)

    public fun actionMainFragmentToFavoriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_favoriteFragment)

    public fun actionMainFragmentToListeningHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_listeningHistoryFragment)

    public fun actionMainFragmentToPlaylistsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_playlistsFragment)

    public fun actionMainFragmentToPremiumMembershipFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_premiumMembershipFragment)

    public fun actionMainFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment)
  }
}
