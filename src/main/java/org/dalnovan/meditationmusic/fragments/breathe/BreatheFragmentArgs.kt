/*
 * Holds the one required navigation argument, a BreatheDto, and moves it to and from a Bundle or a
 * SavedStateHandle under the key breatheItem. Writing checks whether the BreatheDto class is
 * Parcelable, then Serializable, and throws UnsupportedOperationException if it is neither.
 * Reading fails with IllegalArgumentException when the key is absent or holds null, so an instance
 * built by either reader always carries a non-null item.
 */
package org.dalnovan.meditationmusic.fragments.breathe

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.dalnovan.meditationmusic.fragments.breathe.data.BreatheDto

data class BreatheFragmentArgs(
  val breatheItem: BreatheDto
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the value, so every call takes the same branch; a class that
    // is both Parcelable and Serializable is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(BreatheDto::class.java)) {
      result.putParcelable("breatheItem", this.breatheItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BreatheDto::class.java)) {
      result.putSerializable("breatheItem", this.breatheItem as Serializable)
    } else {
      throw UnsupportedOperationException(BreatheDto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BreatheDto::class.java)) {
      result.set("breatheItem", this.breatheItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BreatheDto::class.java)) {
      result.set("breatheItem", this.breatheItem as Serializable)
    } else {
      throw UnsupportedOperationException(BreatheDto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BreatheFragmentArgs {
      // Sets the class loader so the bundle can rebuild the stored BreatheDto class when it is
      // read.
      bundle.setClassLoader(BreatheFragmentArgs::class.java.classLoader)
      val __breatheItem : BreatheDto?
      if (bundle.containsKey("breatheItem")) {
        if (Parcelable::class.java.isAssignableFrom(BreatheDto::class.java) ||
            Serializable::class.java.isAssignableFrom(BreatheDto::class.java)) {
          // Both storage forms are read with the same untyped get and cast, so a value of another
          // type under this key fails here with a ClassCastException.
          __breatheItem = bundle.get("breatheItem") as BreatheDto?
        } else {
          throw UnsupportedOperationException(BreatheDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, which keeps breatheItem non-null.
        if (__breatheItem == null) {
          throw IllegalArgumentException("Argument \"breatheItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"breatheItem\" is missing and does not have an android:defaultValue")
      }
      return BreatheFragmentArgs(__breatheItem)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BreatheFragmentArgs {
      val __breatheItem : BreatheDto?
      if (savedStateHandle.contains("breatheItem")) {
        if (Parcelable::class.java.isAssignableFrom(BreatheDto::class.java) ||
            Serializable::class.java.isAssignableFrom(BreatheDto::class.java)) {
          // Uses the same key and checks as fromBundle, so a handle made by toSavedStateHandle
          // reads back the item it stored.
          __breatheItem = savedStateHandle.get<BreatheDto?>("breatheItem")
        } else {
          throw UnsupportedOperationException(BreatheDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__breatheItem == null) {
          throw IllegalArgumentException("Argument \"breatheItem\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"breatheItem\" is missing and does not have an android:defaultValue")
      }
      return BreatheFragmentArgs(__breatheItem)
    }
  }
}
