/*
 * Carries the one required argument of the breathe list screen, an array of BreatheDto, between
 * navigation, a Bundle and a SavedStateHandle. The two writers store the array under
 * "itemsBreathe", and the two companion readers read that same key back and cast each element to
 * BreatheDto, so the key string must match in all four places. Both readers throw
 * IllegalArgumentException when the key is absent or holds null.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.util.Arrays
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto

data class BreatheListFragmentArgs(
    val itemsBreathe: Array<BreatheDto>
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // putParcelableArray needs Array<Parcelable>; this array cast succeeds at run time only
        // because BreatheDto is treated as Parcelable, which the readers below also assume.
        result.putParcelableArray("itemsBreathe", this.itemsBreathe as Array<Parcelable>)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("itemsBreathe", this.itemsBreathe)
        return result
    }

    /**
     * Hashes the array's elements rather than its identity, so two args built from separate arrays
     * holding equal items give the same hash.
     */
    override fun hashCode(): Int {
        var result = itemsBreathe.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "BreatheListFragmentArgs(itemsBreathe=${Arrays.toString(itemsBreathe)})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BreatheListFragmentArgs {
            // Set before reading so that unparcelling the array can find the BreatheDto class.
            bundle.classLoader = BreatheListFragmentArgs::class.java.classLoader
            val __itemsBreathe : Array<BreatheDto>?
            if (bundle.containsKey("itemsBreathe")) {
                val __array = bundle.getParcelableArray("itemsBreathe")
                if (__array != null) {
                    // Copies into a fresh Array<BreatheDto>; an element of any other type throws
                    // ClassCastException here.
                    __itemsBreathe = __array.map { it as BreatheDto }.toTypedArray()
                } else {
                    __itemsBreathe = null
                }
            } else {
                // A missing key and a key holding null fail with different messages, so the
                // message shows which case occurred.
                throw IllegalArgumentException("Required argument \"itemsBreathe\" is missing and does not have an android:defaultValue")
            }
            if (__itemsBreathe == null) {
                throw IllegalArgumentException("Argument \"itemsBreathe\" is marked as non-null but was passed a null value.")
            }
            return BreatheListFragmentArgs(__itemsBreathe)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BreatheListFragmentArgs {
            val __itemsBreathe: Array<BreatheDto>?
            if (savedStateHandle.contains("itemsBreathe")) {
                // Read as Array<Parcelable>, which also accepts the BreatheDto array that
                // toSavedStateHandle stores.
                val __array = savedStateHandle.get<Array<Parcelable>?>("itemsBreathe")
                if (__array != null) {
                    __itemsBreathe = __array.map { it as BreatheDto }.toTypedArray()
                } else {
                    __itemsBreathe = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemsBreathe\" is missing and does not have an android:defaultValue")
            }
            if (__itemsBreathe == null) {
                throw IllegalArgumentException("Argument \"itemsBreathe\" is marked as non-null but was passed a null value")
            }
            return BreatheListFragmentArgs(__itemsBreathe)
        }
    }
}
