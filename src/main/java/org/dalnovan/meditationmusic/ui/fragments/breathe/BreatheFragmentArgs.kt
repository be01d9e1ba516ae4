/*
 * Carries the one required BreatheDto argument for the breathe screen and moves it into and out of
 * a Bundle or SavedStateHandle under the key "breatheItem". When writing, the class of BreatheDto
 * is tested at runtime, Parcelable first and then Serializable, and an exception is thrown if it
 * is neither. When reading, the checks run in order: key present, then the same type rule, then a
 * non-null value. A value written by toBundle is read back by fromBundle, and one written by
 * toSavedStateHandle is read back by fromSavedStateHandle.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto

data class BreatheFragmentArgs(
    val breatheItem: BreatheDto
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable.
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
            // Setting the loader lets the bundle unmarshal BreatheDto with the app's classes
            // instead of the framework's default loader.
            bundle.classLoader = BreatheFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("breatheItem")) {
                throw IllegalArgumentException("Required argument \"breatheItem\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(BreatheDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(BreatheDto::class.java)
            ) {
                throw UnsupportedOperationException(BreatheDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key is already known to exist, so null here means a null value was stored
            // explicitly; a stored value of another type fails the cast instead.
            val breatheItem = bundle.get("breatheItem") as BreatheDto?
                ?: throw IllegalArgumentException("Argument \"breatheItem\" is marked as non-null but was passed a null value.")
            return BreatheFragmentArgs(breatheItem)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BreatheFragmentArgs {
            if (!savedStateHandle.contains("breatheItem")) {
                throw IllegalArgumentException("Required argument \"breatheItem\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(BreatheDto::class.java)
                && !Serializable::class.java.isAssignableFrom(BreatheDto::class.java)
            ) {
                throw UnsupportedOperationException(BreatheDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null is rejected the same way as in fromBundle, so the constructor never
            // receives null.
            val breatheItem = savedStateHandle.get<BreatheDto?>("breatheItem")
            if (breatheItem == null) {
                throw IllegalArgumentException("Argument \"breatheItem\" is marked as non-null but was passed a null value")
            }
            return BreatheFragmentArgs(breatheItem)
        }
    }
}
