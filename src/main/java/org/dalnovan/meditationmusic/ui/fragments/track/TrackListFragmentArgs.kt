/*
 * Carries the track list screen's navigation arguments: a required series ID, an optional series
 * object and an optional array of track IDs. toBundle and toSavedStateHandle write them out, and
 * the companion functions rebuild an instance from a Bundle or a SavedStateHandle. Because of
 * that, the keys "seriesID", "serieModel" and "track_ids" must stay identical on both sides. The
 * series object is stored as Parcelable or Serializable, depending on which interface SeriesDto
 * implements, checked by reflection at run time. Reading throws IllegalArgumentException when the
 * series ID is absent, while the two optional values fall back to null.
 */
package org.dalnovan.meditationmusic.ui.fragments.track

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.dalnovan.meditationmusic.model.SeriesDto

data class TrackListFragmentArgs(
  val seriesID: Long,
  val serieModel: SeriesDto? = null,
  val trackIds: LongArray? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("seriesID", this.seriesID)
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    // If neither matches, the key is never written and fromBundle later reads the series as null.
    if (Parcelable::class.java.isAssignableFrom(SeriesDto::class.java)) {
      result.putParcelable("serieModel", this.serieModel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SeriesDto::class.java)) {
      result.putSerializable("serieModel", this.serieModel as Serializable?)
    }
    // The array is put even when null, so the key is present and a later read returns null rather
    // than skipping it.
    result.putLongArray("track_ids", this.trackIds)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("seriesID", this.seriesID)
    if (Parcelable::class.java.isAssignableFrom(SeriesDto::class.java)) {
      result.set("serieModel", this.serieModel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SeriesDto::class.java)) {
      result.set("serieModel", this.serieModel as Serializable?)
    }
    result.set("track_ids", this.trackIds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TrackListFragmentArgs {
      // Set before the first read so that unparceling the series object can resolve this app's own
      // classes.
      bundle.classLoader = TrackListFragmentArgs::class.java.classLoader
      val __seriesID : Long
      if (bundle.containsKey("seriesID")) {
        __seriesID = bundle.getLong("seriesID")
      } else {
        throw IllegalArgumentException("Required argument \"seriesID\" is missing and does not have an android:defaultValue")
      }
      val __serieModel : SeriesDto?
      if (bundle.containsKey("serieModel")) {
        if (Parcelable::class.java.isAssignableFrom(SeriesDto::class.java) ||
            Serializable::class.java.isAssignableFrom(SeriesDto::class.java)) {
          __serieModel = bundle.get("serieModel") as SeriesDto?
        } else {
          throw UnsupportedOperationException(SeriesDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __serieModel = null
      }
      val __trackIds : LongArray?
      if (bundle.containsKey("track_ids")) {
        // getLongArray returns null when the key maps to null or to a value of another type.
        __trackIds = bundle.getLongArray("track_ids")
      } else {
        __trackIds = null
      }
      return TrackListFragmentArgs(__seriesID, __serieModel, __trackIds)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TrackListFragmentArgs {
      val __seriesID : Long?
      if (savedStateHandle.contains("seriesID")) {
        __seriesID = savedStateHandle["seriesID"]
        // A SavedStateHandle can hold an explicit null under the key, which a primitive Long
        // cannot take, so checking with contains is not enough.
        if (__seriesID == null) {
          throw IllegalArgumentException("Argument \"seriesID\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seriesID\" is missing and does not have an android:defaultValue")
      }
      val __serieModel : SeriesDto?
      if (savedStateHandle.contains("serieModel")) {
        if (Parcelable::class.java.isAssignableFrom(SeriesDto::class.java) ||
            Serializable::class.java.isAssignableFrom(SeriesDto::class.java)) {
          __serieModel = savedStateHandle["serieModel"]
        } else {
          throw UnsupportedOperationException(SeriesDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __serieModel = null
      }
      val __trackIds : LongArray?
      if (savedStateHandle.contains("track_ids")) {
        __trackIds = savedStateHandle["track_ids"]
      } else {
        __trackIds = null
      }
      return TrackListFragmentArgs(__seriesID, __serieModel, __trackIds)
    }
  }
}
