/*
 * Carries the arguments for the playlist-items screen: a required playlist and a drawable resource
 * id for the gradient. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "playlist" and "gradient". toBundle and toSavedStateHandle write both values, while fromBundle
 * and fromSavedStateHandle read them back. On read, an absent gradient falls back to the default,
 * and a missing or null playlist is rejected. The playlist is stored as Parcelable or Serializable
 * depending on which interface the PlaylistEntity class implements, checked at run time; if it
 * implements neither, each method throws UnsupportedOperationException.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity

/**
 * The default gradient is used again by both read methods when the key is absent, so callers may
 * leave it out.
 */
data class PlaylistItemsFragmentArgs(
    val playlist: PlaylistEntity,
    val gradient: Int = R.drawable.playlist_gradient_1
) : NavArgs {

    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("gradient", this.gradient)
          // Parcelable is tested first, so a class implementing both interfaces is stored as
          // Parcelable; the test is on the declared class, not on the instance.
          if (Parcelable::class.java.isAssignableFrom(PlaylistEntity::class.java)) {
            __outBundle.putParcelable("playlist", this.playlist as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaylistEntity::class.java)) {
            __outBundle.putSerializable("playlist", this.playlist as Serializable)
        } else {
          throw UnsupportedOperationException(PlaylistEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("gradient", this.gradient)
          if (Parcelable::class.java.isAssignableFrom(PlaylistEntity::class.java)) {
            __outSavedStateHandle.set("playlist", this.playlist as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaylistEntity::class.java)) {
            __outSavedStateHandle.set("playlist", this.playlist as Serializable)
        } else {
          throw UnsupportedOperationException(PlaylistEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaylistItemsFragmentArgs {
            // The class loader is set before any read so that a parcelled playlist can be rebuilt
            // with this app's classes.
            bundle.setClassLoader(PlaylistItemsFragmentArgs::class.java.classLoader)
            val __gradient : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // replace the default resource id.
            if (bundle.containsKey("gradient")) {
                    __gradient = bundle.getInt("gradient")
                } else {
                    __gradient = R.drawable.playlist_gradient_1
                }
            // Unlike gradient, the playlist has no fallback, so an absent key ends the read here.
            if (!bundle.containsKey("playlist")) {
              throw IllegalArgumentException("Required argument \"playlist\" is missing and does not have an android:defaultValue")
            }
            val __playlist : PlaylistEntity?
            if (Parcelable::class.java.isAssignableFrom(PlaylistEntity::class.java) ||
                Serializable::class.java.isAssignableFrom(PlaylistEntity::class.java)) {
                // A key present but mapped to null yields null here and is rejected just below.
                __playlist = bundle.get("playlist") as PlaylistEntity?
                if (__playlist == null) {
                    throw IllegalArgumentException("Argument \"playlist\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw UnsupportedOperationException(PlaylistEntity::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
            return PlaylistItemsFragmentArgs(__playlist, __gradient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlaylistItemsFragmentArgs {
            val __gradient : Int?
            if (savedStateHandle.contains("gradient")) {
                // A key present but mapped to null is an error, whereas an absent key takes the
                // default.
                __gradient = savedStateHandle["gradient"]
                if (__gradient == null) {
                    throw IllegalArgumentException("Argument \"gradient\" of type reference does not support null values")
                }
            } else {
                __gradient = R.drawable.playlist_gradient_1
            }
            if (!savedStateHandle.contains("playlist")) {
              throw IllegalArgumentException("Required argument \"playlist\" is missing and does not have an android:defaultValue")
            }
            val __playlist : PlaylistEntity?
            if (Parcelable::class.java.isAssignableFrom(PlaylistEntity::class.java) ||
                Serializable::class.java.isAssignableFrom(PlaylistEntity::class.java)) {
                __playlist = savedStateHandle["playlist"]
                if (__playlist == null) {
                    throw IllegalArgumentException("Argument \"playlist\" is marked as non-null but was passed a null value")
                }
            } else {
              throw UnsupportedOperationException(PlaylistEntity::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
            // By this point __gradient has either been read and checked or set to the default, so
            // the !! cannot throw.
            return PlaylistItemsFragmentArgs(__playlist, __gradient!!)
        }
    }
}
