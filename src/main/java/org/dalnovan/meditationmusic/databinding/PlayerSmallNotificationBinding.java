/*
 * Inflates the player_small_notification layout, or wraps a view already inflated from it, and
 * exposes ten required child views as typed final fields. Both inflate overloads end in bind. bind
 * looks up each child by ID under the root and constructs the binding only after all of them are
 * found. The first ID that is absent makes it throw a NullPointerException naming that resource.
 * The root view itself must be a RelativeLayout, and getRoot returns it. This class has no public
 * root field.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

@SuppressWarnings("unchecked")
public final class PlayerSmallNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playerAlbumArt;

  @NonNull
  public final TextView playerAuthorName;

  @NonNull
  public final ImageView playerClose;

  @NonNull
  public final ImageView playerNext;

  @NonNull
  public final ImageView playerPause;

  @NonNull
  public final ImageView playerPlay;

  @NonNull
  public final ImageView playerPrevious;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final TextView playerSongName;

  @NonNull
  public final RelativeLayout rlPlayPauseContainer;

  private PlayerSmallNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playerAlbumArt, @NonNull TextView playerAuthorName,
      @NonNull ImageView playerClose, @NonNull ImageView playerNext,
      @NonNull ImageView playerPause, @NonNull ImageView playerPlay,
      @NonNull ImageView playerPrevious, @NonNull ProgressBar playerProgressBar,
      @NonNull TextView playerSongName, @NonNull RelativeLayout rlPlayPauseContainer) {
    this.rootView = rootView;
    this.playerAlbumArt = playerAlbumArt;
    this.playerAuthorName = playerAuthorName;
    this.playerClose = playerClose;
    this.playerNext = playerNext;
    this.playerPause = playerPause;
    this.playerPlay = playerPlay;
    this.playerPrevious = playerPrevious;
    this.playerProgressBar = playerProgressBar;
    this.playerSongName = playerSongName;
    this.rlPlayPauseContainer = rlPlayPauseContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSmallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSmallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root, not the parent, is what bind receives. A
    // separate addView does the attaching when requested. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.player_small_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSmallNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id left at the failing ID, and the message after the block
    // is built from it. When several views are absent, the earliest lookup below is the one
    // reported.
    missingId: {
      id = R.id.player_album_art;
      // Returns null rather than throwing when no view under rootView has this ID, which lets the
      // block stop at the first absent view.
      ImageView playerAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (playerAlbumArt == null) {
        break missingId;
      }

      id = R.id.player_author_name;
      TextView playerAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (playerAuthorName == null) {
        break missingId;
      }

      id = R.id.player_close;
      ImageView playerClose = ViewBindings.findChildViewById(rootView, id);
      if (playerClose == null) {
        break missingId;
      }

      id = R.id.player_next;
      ImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_pause;
      ImageView playerPause = ViewBindings.findChildViewById(rootView, id);
      if (playerPause == null) {
        break missingId;
      }

      id = R.id.player_play;
      ImageView playerPlay = ViewBindings.findChildViewById(rootView, id);
      if (playerPlay == null) {
        break missingId;
      }

      id = R.id.player_previous;
      ImageView playerPrevious = ViewBindings.findChildViewById(rootView, id);
      if (playerPrevious == null) {
        break missingId;
      }

      id = R.id.player_progress_bar;
      ProgressBar playerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressBar == null) {
        break missingId;
      }

      id = R.id.player_song_name;
      TextView playerSongName = ViewBindings.findChildViewById(rootView, id);
      if (playerSongName == null) {
        break missingId;
      }

      id = R.id.rl_play_pause_container;
      RelativeLayout rlPlayPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayPauseContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every child lookup succeeded. A root of another
      // type therefore throws ClassCastException, not the missing-view NullPointerException.
      return new PlayerSmallNotificationBinding((RelativeLayout) rootView, playerAlbumArt,
          playerAuthorName, playerClose, playerNext, playerPause, playerPlay, playerPrevious,
          playerProgressBar, playerSongName, rlPlayPauseContainer);
    }
    // Converts the numeric ID into its resource name for the message. For example, an absent
    // player_close gives a message ending in id/player_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
