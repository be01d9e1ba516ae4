/*
 * Carries the library screen's two navigation arguments, a nullable header name and nullable
 * section details, and converts them to and from a Bundle or a SavedStateHandle. Writers store the
 * header under "header_name" and the details under "sectionDetails", choosing Parcelable or
 * Serializable storage by checking at runtime which interface HomeSectionDetails implements.
 * Readers require both keys to be present, even with null values, and throw
 * IllegalArgumentException naming the first missing key. An UnsupportedOperationException is
 * thrown when HomeSectionDetails implements neither interface. Each writer uses the same keys as
 * its reader, so a bundle or handle written here can be read back by the matching from method.
 */
package org.dalnovan.meditationmusic.ui.fragments.library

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
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("header_name", this.headerName)
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
            result.putParcelable("sectionDetails", this.sectionDetails as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
                throw UnsupportedOperationException("${HomeSectionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("sectionDetails", this.sectionDetails as Serializable?)
        }
        
        return result
    }
    
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Assigning null still creates the key, which lets fromSavedStateHandle find it later.
        result["header_name"] = this.headerName
        if (Parcelable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
            result["sectionDetails"] = this.sectionDetails as Parcelable?
        } else {
            if (!Serializable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
                throw UnsupportedOperationException("${HomeSectionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            result["sectionDetails"] = this.sectionDetails as Serializable?
        }
        
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryFragmentArgs {
            // The class loader is set before any read so the stored section details can be rebuilt
            // from this app's classes.
            bundle.classLoader = LibraryFragmentArgs::class.java.classLoader
            // Presence of the key is tested, not its value, so an explicitly stored null header is
            // accepted.
            if (bundle.containsKey("header_name")) {
                val headerName : String? = bundle.getString("header_name")
                if (bundle.containsKey("sectionDetails")) {
                    if (Parcelable::class.java.isAssignableFrom(HomeSectionDetails::class.java) ||
                            Serializable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
                        // The untyped getter is cast to a nullable type, so a stored null comes
                        // back as null section details instead of failing the cast.
                        val sectionDetails = bundle.get("sectionDetails" ) as HomeSectionDetails?
                        return LibraryFragmentArgs(headerName, sectionDetails)
                    } else {
                        throw UnsupportedOperationException("${HomeSectionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"sectionDetails\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"header_name\" is missing and does not have an android:defaultValue")
            }
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LibraryFragmentArgs {
            // Follows the same order as fromBundle: header key first, then section key, then the
            // interface check.
            if (savedStateHandle.contains("header_name")) {
                val headerName : String? = savedStateHandle["header_name"]
                if (savedStateHandle.contains("sectionDetails")) {
                    if (Parcelable::class.java.isAssignableFrom(HomeSectionDetails::class.java) ||
                            Serializable::class.java.isAssignableFrom(HomeSectionDetails::class.java)) {
                        val sectionDetails = savedStateHandle.get<HomeSectionDetails?>("sectionDetails")
                        return LibraryFragmentArgs(headerName, sectionDetails)
                    } else {
                        throw UnsupportedOperationException("${HomeSectionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"sectionDetails\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"header_name\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
