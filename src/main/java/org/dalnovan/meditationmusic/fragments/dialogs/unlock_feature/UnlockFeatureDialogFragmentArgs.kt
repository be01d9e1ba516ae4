/*
 * Carries the unlock-feature dialog's two required navigation arguments, a DalnoVanFeature and a
 * StoreProduct, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "feature" and "productDetails". The writers choose Parcelable or Serializable storage by testing
 * each declared class at runtime, and throw UnsupportedOperationException if the class implements
 * neither. The readers repeat that test, then require each key to be present and non-null,
 * throwing IllegalArgumentException otherwise. Writers and readers must use the same key strings
 * so that a round trip produces an instance equal, field by field, to the original.
 */
package org.dalnovan.meditationmusic.fragments.dialogs.unlock_feature

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.revenuecat.purchases.models.StoreProduct
import java.io.Serializable

/**
 * Neither field may be null, and neither has a default, so fromBundle and fromSavedStateHandle
 * fail rather than fill in a missing value.
 */
data class UnlockFeatureDialogFragmentArgs(
    val feature: DalnoVanFeature,
    val productDetails: StoreProduct
) : NavArgs {
    /**
     * A new Bundle is built on each call. Each branch tests the declared class, not the runtime
     * instance, so every call takes the same branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DalnoVanFeature::class.java)) {
            result.putParcelable("feature", this.feature as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DalnoVanFeature::class.java)) {
            result.putSerializable("feature", this.feature as Serializable)
        } else {
            // This is reached only when the declared type implements neither interface, so in that
            // case every call throws before returning anything.
            throw UnsupportedOperationException(DalnoVanFeature::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The product goes through the same Parcelable-then-Serializable test, independently of
        // which branch the feature took.
        if (Parcelable::class.java.isAssignableFrom(StoreProduct::class.java)) {
            result.putParcelable("productDetails", this.productDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreProduct::class.java)) {
            result.putSerializable("productDetails", this.productDetails as Serializable)
        } else {
            throw UnsupportedOperationException(StoreProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a fresh SavedStateHandle under the same two keys, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DalnoVanFeature::class.java)) {
            result.set("feature", this.feature as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DalnoVanFeature::class.java)) {
            result.set("feature", this.feature as Serializable)
        } else {
            throw UnsupportedOperationException(DalnoVanFeature::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(StoreProduct::class.java)) {
            result.set("productDetails", this.productDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreProduct::class.java)) {
            result.set("productDetails", this.productDetails as Serializable)
        } else {
            throw UnsupportedOperationException(StoreProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnlockFeatureDialogFragmentArgs {
            val __feature: DalnoVanFeature?
            val __productDetails: StoreProduct?
            bundle.classLoader = UnlockFeatureDialogFragmentArgs::class.java.classLoader
            if (bundle.containsKey("feature")) {
                if (Parcelable::class.java.isAssignableFrom(DalnoVanFeature::class.java) || Serializable::class.java.isAssignableFrom(
                        DalnoVanFeature::class.java
                    )
                ) {
                    // bundle.get returns whatever was stored under the key. The cast throws
                    // ClassCastException if that value is some other type, and it lets null
                    // through to the check below.
                    __feature = bundle.get("feature") as DalnoVanFeature?
                    if (__feature == null) {
                        throw IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DalnoVanFeature::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feature\" is missing and does not have an android:defaultValue")
            }
            // The product is read only after the feature is read successfully, so when both
            // arguments are bad, the error reported is the one about the feature.
            if (bundle.containsKey("productDetails")) {
                if (Parcelable::class.java.isAssignableFrom(StoreProduct::class.java) || Serializable::class.java.isAssignableFrom(
                        StoreProduct::class.java
                    )
                ) {
                    __productDetails = bundle.get("productDetails") as StoreProduct?
                    if (__productDetails == null) {
                        throw IllegalArgumentException("Argument \"productDetails\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(StoreProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productDetails\" is missing and does not have an android:defaultValue")
            }
            // Every path that leaves either local null has already thrown, so both are smart-cast
            // to non-null here.
            return UnlockFeatureDialogFragmentArgs(__feature, __productDetails)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UnlockFeatureDialogFragmentArgs {
            val __feature: DalnoVanFeature?
            val __productDetails: StoreProduct?
            if (savedStateHandle.contains("feature")) {
                if (Parcelable::class.java.isAssignableFrom(DalnoVanFeature::class.java) || Serializable::class.java.isAssignableFrom(
                        DalnoVanFeature::class.java
                    )
                ) {
                    // As with the Bundle, the cast rejects a value of the wrong type, and a null
                    // value falls through to the explicit check.
                    __feature = savedStateHandle.get("feature") as DalnoVanFeature?
                    if (__feature == null) {
                        throw IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(DalnoVanFeature::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feature\" is missing and does not have an android:defaultValue")
            }
            if (savedStateHandle.contains("productDetails")) {
                if (Parcelable::class.java.isAssignableFrom(StoreProduct::class.java) || Serializable::class.java.isAssignableFrom(
                        StoreProduct::class.java
                    )
                ) {
                    __productDetails = savedStateHandle.get("productDetails") as StoreProduct?
                    if (__productDetails == null) {
                        throw IllegalArgumentException("Argument \"productDetails\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(StoreProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productDetails\" is missing and does not have an android:defaultValue")
            }
            return UnlockFeatureDialogFragmentArgs(__feature, __productDetails)
        }
    }
}
