/*
 * Carries the library screen's navigation arguments, a header name and optional section details,
 * and converts them to and from a Bundle or a SavedStateHandle. The writers and readers share the
 * keys "header_name" and "sectionDetails", so renaming a key on one side breaks the other. When
 * reading, both keys must be present even though either value may be null, and a missing key
 * throws IllegalArgumentException. HomeSectionDetails must be Parcelable or Serializable;
 * otherwise every conversion throws UnsupportedOperationException.
 */
package org.dalnovan.meditationmusic.fragments.library

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mm.common.domain.HomeSectionDetails
import java.io.Serializable

data class LibraryFragmentArgs(
  val headerName: String?,
  val sectionDetails: HomeSectionDetails?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("header_name", this.headerName)
    // Parcelable is checked first, so a type that implements both is stored as Parcelable. A null
    // sectionDetails is still written under its key, which satisfies the key check in fromBundle.
    if (Parcelable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
      result.putParcelable("sectionDetails", this.sectionDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
      result.putSerializable("sectionDetails", this.sectionDetails as Serializable?)
    } else {
      throw UnsupportedOperationException(HomeSectionDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys and the same type check as toBundle, so fromSavedStateHandle reads back
    // exactly these two entries.
    result.set("header_name", this.headerName)
    if (Parcelable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
      result.set("sectionDetails", this.sectionDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
      result.set("sectionDetails", this.sectionDetails as Serializable?)
    } else {
      throw UnsupportedOperationException(HomeSectionDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LibraryFragmentArgs {
      // Gives the bundle this app's class loader so that a Parcelable HomeSectionDetails can be
      // unmarshalled. Without it, the read can fail because the class is not found.
      bundle.setClassLoader(LibraryFragmentArgs::class.java.classLoader)
      val __headerName : String?
      if (bundle.containsKey("header_name")) {
        __headerName = bundle.getString("header_name")
      } else {
        throw IllegalArgumentException("Required argument \"header_name\" is missing and does not have an android:defaultValue")
      }
      val __sectionDetails : HomeSectionDetails?
      if (bundle.containsKey("sectionDetails")) {
        if (Parcelable::class.java.isAssignableFrom(HomeSectionDetails::class.java) || Serializable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
          // The cast accepts null, so a section that was explicitly stored as null passes through
          // unchanged.
          __sectionDetails = bundle.get("sectionDetails") as HomeSectionDetails?
        } else {
          throw UnsupportedOperationException(HomeSectionDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionDetails\" is missing and does not have an android:defaultValue")
      }
      return LibraryFragmentArgs(__headerName, __sectionDetails)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LibraryFragmentArgs {
      val __headerName : String?
      if (savedStateHandle.contains("header_name")) {
        // Like fromBundle, this requires the key itself; a null value stored under it is allowed.
        __headerName = savedStateHandle["header_name"]
      } else {
        throw IllegalArgumentException("Required argument \"header_name\" is missing and does not have an android:defaultValue")
      }
      val __sectionDetails : HomeSectionDetails?
      if (savedStateHandle.contains("sectionDetails")) {
        if (Parcelable::class.java.isAssignableFrom(HomeSectionDetails::class.java) || Serializable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
          __sectionDetails = savedStateHandle["sectionDetails"]
        } else {
          throw UnsupportedOperationException(HomeSectionDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionDetails\" is missing and does not have an android:defaultValue")
      }
      return LibraryFragmentArgs(__headerName, __sectionDetails)
    }
  }
}
