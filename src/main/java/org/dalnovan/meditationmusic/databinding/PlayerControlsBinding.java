/*
 * Inflates the player_controls layout, or wraps a view already inflated from it, and exposes its
 * required child views as typed final fields. Both inflate overloads end in bind. bind looks up
 * each child ID under the given root and keeps the views in locals. It builds an instance only
 * when every lookup succeeds; the first ID that is absent makes it throw a NullPointerException
 * naming that resource. The root must be a FrameLayout, and it is stored twice: privately for
 * getRoot and publicly as root.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.player.PlayerTimeBar;

@SuppressWarnings("unchecked")
public final class PlayerControlsBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public root field. Both are set from the single
   * rootView argument in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar exoBuffering;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final FrameLayout exoPlayPauseContainer;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final PlayerTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final ConstraintLayout rlBottomControlContainer;

  /**
   * Unlike the other public fields, this is the layout's outermost view itself, cast in bind, not
   * a child found by ID.
   */
  @NonNull
  public final FrameLayout root;

  private PlayerControlsBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar exoBuffering, @NonNull TextView exoDuration,
      @NonNull ImageView exoFfwd, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull FrameLayout exoPlayPauseContainer, @NonNull TextView exoPosition,
      @NonNull PlayerTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull ConstraintLayout rlBottomControlContainer, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.exoBuffering = exoBuffering;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPlayPauseContainer = exoPlayPauseContainer;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.rlBottomControlContainer = rlBottomControlContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the inflated view no parent layout params and leaves it
    // detached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view as the
    // layout root rather than the parent, so bind gets the FrameLayout. If attachToParent is true
    // while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the code after the block can report which view was absent. The lookup order only
    // decides which absent view is reported first.
    missingId: {
      id = R.id.exo_buffering;
      // findChildViewById searches the views under rootView for the ID and returns null when
      // nothing matches, which is what the null checks rely on.
      ContentLoadingProgressBar exoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_play_pause_container;
      FrameLayout exoPlayPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPauseContainer == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      PlayerTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.rl_bottom_control_container;
      ConstraintLayout rlBottomControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomControlContainer == null) {
        break missingId;
      }

      // This cast, and the identical one in the constructor call, throws ClassCastException if
      // bind was handed a root that is not a FrameLayout. It is reached only after all ten
      // children were found.
      FrameLayout root = (FrameLayout) rootView;

      return new PlayerControlsBinding((FrameLayout) rootView, exoBuffering, exoDuration, exoFfwd,
          exoPause, exoPlay, exoPlayPauseContainer, exoPosition, exoProgress, exoRew,
          rlBottomControlContainer, root);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, if
    // exo_rew is absent, the message ends with a name ending in id/exo_rew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
