/*
 * Binds the large player notification layout: a RelativeLayout root with album art, song and
 * author text, a progress bar, previous, play, pause, next and close buttons, and three inner
 * containers. bind resolves each of the twelve child views by id in a fixed order and aborts at
 * the first missing one with a NullPointerException naming it. The inflate overloads create the
 * hierarchy from player_big_notification and hand it to bind, attaching it to the parent
 * themselves when asked.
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

public final class PlayerBigNotificationBinding implements ViewBinding {
  /**
   * The outermost RelativeLayout, returned by getRoot and not exposed as a public field.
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

  /**
   * Play and pause are separate ImageViews, and bind always resolves both.
   */
  @NonNull
  public final ImageView playerPause;

  @NonNull
  public final ImageView playerPlay;

  @NonNull
  public final ImageView playerPrevious;

  /**
   * findChildViewById returns a generic result that is cast to ProgressBar here. A view of another
   * type at this id fails with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final TextView playerSongName;

  @NonNull
  public final RelativeLayout rlLeftContainer;

  @NonNull
  public final RelativeLayout rlPlayPauseContainer;

  @NonNull
  public final RelativeLayout rlRightContainer;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * null.
   */
  private PlayerBigNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playerAlbumArt, @NonNull TextView playerAuthorName,
      @NonNull ImageView playerClose, @NonNull ImageView playerNext,
      @NonNull ImageView playerPause, @NonNull ImageView playerPlay,
      @NonNull ImageView playerPrevious, @NonNull ProgressBar playerProgressBar,
      @NonNull TextView playerSongName, @NonNull RelativeLayout rlLeftContainer,
      @NonNull RelativeLayout rlPlayPauseContainer, @NonNull RelativeLayout rlRightContainer) {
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
    this.rlLeftContainer = rlLeftContainer;
    this.rlPlayPauseContainer = rlPlayPauseContainer;
    this.rlRightContainer = rlRightContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBigNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBigNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand. If attachToParent is true and parent is null, the addView call
    // throws.
    View root = inflater.inflate(R.layout.player_big_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBigNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so after a break id names the first absent view.
    // For example, if player_next is missing, the error reports it and the views after it are
    // never looked up.
    missingId: {
      id = R.id.player_album_art;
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

      id = R.id.rl_left_container;
      RelativeLayout rlLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftContainer == null) {
        break missingId;
      }

      id = R.id.rl_play_pause_container;
      RelativeLayout rlPlayPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayPauseContainer == null) {
        break missingId;
      }

      id = R.id.rl_right_container;
      RelativeLayout rlRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRightContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root is cast to RelativeLayout, so
      // the layout's top element must be one.
      return new PlayerBigNotificationBinding((RelativeLayout) rootView, playerAlbumArt,
          playerAuthorName, playerClose, playerNext, playerPause, playerPlay, playerPrevious,
          playerProgressBar, playerSongName, rlLeftContainer, rlPlayPauseContainer, rlRightContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
