/*
 * Carries the single required "feature" argument for the unlock-feature dialog and converts it to
 * and from a Bundle or a SavedStateHandle under the key "feature". The two writers pick Parcelable
 * or Serializable storage by checking the DalnoVanFeature class at runtime. The two readers run
 * the same class check, then require the key to be present and its value to be non-null. Because
 * every method uses the same key, toBundle pairs with fromBundle and toSavedStateHandle pairs with
 * fromSavedStateHandle.
 */
package org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class UnlockFeatureDialogFragmentArgs(
    val feature: DalnoVanFeature
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DalnoVanFeature::class.java)) {
            result.putParcelable("feature", this.feature as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DalnoVanFeature::class.java)) {
            result.putSerializable("feature", this.feature as Serializable)
        } else {
            // Reached only when the type implements neither interface. The check looks at the
            // class rather than the instance, so it fails the same way on every call.
            throw UnsupportedOperationException(DalnoVanFeature::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DalnoVanFeature::class.java)) {
            result.set("feature", this.feature as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DalnoVanFeature::class.java)) {
            result.set("feature", this.feature as Serializable)
        } else {
            throw UnsupportedOperationException(DalnoVanFeature::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnlockFeatureDialogFragmentArgs {
            // The class loader is set before reading so that a stored Parcelable can be rebuilt
            // with this app's classes.
            bundle.setClassLoader(UnlockFeatureDialogFragmentArgs::class.java.classLoader)
            val __feature : DalnoVanFeature?
            if (bundle.containsKey("feature")) {
                if (Parcelable::class.java.isAssignableFrom(DalnoVanFeature::class.java) ||
                    Serializable::class.java.isAssignableFrom(DalnoVanFeature::class.java)) {
                    // The cast targets a nullable type, so a stored null passes through here and
                    // is rejected by the explicit check below.
                    __feature = bundle.get("feature") as DalnoVanFeature?
                } else {
                    throw UnsupportedOperationException(DalnoVanFeature::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__feature == null) {
                    throw IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key that holds null both end in IllegalArgumentException,
                // but each has its own message.
                throw IllegalArgumentException("Required argument \"feature\" is missing and does not have an android:defaultValue")
            }
            return UnlockFeatureDialogFragmentArgs(__feature)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UnlockFeatureDialogFragmentArgs {
            val __feature : DalnoVanFeature?
            if (savedStateHandle.contains("feature")) {
                if (Parcelable::class.java.isAssignableFrom(DalnoVanFeature::class.java) ||
                    Serializable::class.java.isAssignableFrom(DalnoVanFeature::class.java)) {
                    // Unlike the Bundle path, no class loader is set here, because the handle
                    // returns the object as it was stored.
                    __feature = savedStateHandle.get<DalnoVanFeature?>("feature")
                } else {
                    throw UnsupportedOperationException(DalnoVanFeature::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__feature == null) {
                    throw IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feature\" is missing and does not have an android:defaultValue")
            }
            return UnlockFeatureDialogFragmentArgs(__feature)
        }
    }
}
