/*
 * Builds the navigation action from the playlists list to the playlist details screen. The private
 * constructor leaves the companion factory as the only way to get one. The NavDirections it
 * returns pairs the action id with a Bundle holding the playlist and a gradient drawable, which
 * defaults to the first gradient when none is given.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.list

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.navigation.NavDirections
import java.io.Serializable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity

class PlaylistsFragmentDirections private constructor() {
  private data class ActionPlaylistsFragmentToPlaylistDetailsFragment(
    val playlist: PlaylistEntity,
    @DrawableRes
    val gradient: Int = R.drawable.playlist_gradient_1
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_playlistsFragment_to_playlistDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("gradient", this.gradient)
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable. If it implements neither, reading arguments throws
        // UnsupportedOperationException, while the factory call itself still succeeds.
        if (Parcelable::class.java.isAssignableFrom(PlaylistEntity::class.java)) {
          result.putParcelable("playlist", this.playlist as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaylistEntity::class.java)) {
          result.putSerializable("playlist", this.playlist as Serializable)
        } else {
          throw UnsupportedOperationException(PlaylistEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionPlaylistsFragmentToPlaylistDetailsFragment(
      playlist: PlaylistEntity,
      @DrawableRes
      gradient: Int = R.drawable.playlist_gradient_1
    ): NavDirections = ActionPlaylistsFragmentToPlaylistDetailsFragment(playlist, gradient)
  }
}
