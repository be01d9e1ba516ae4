/*
 * Inflates the player_top_view layout, or wraps a view already inflated from it, and exposes its
 * required views as typed final fields. Both inflate overloads end in bind. bind searches under
 * the root for each child ID in sequence and builds the binding only when all thirteen are
 * present. The first ID that is absent aborts with a NullPointerException naming that resource.
 * The root must be a ConstraintLayout, and it is kept both privately for getRoot and publicly as
 * root. Several IDs, such as exo_play, exo_pause and exo_position, are the same resource IDs that
 * PlayerControlsBinding looks up in its own layout.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;

@SuppressWarnings("unchecked")
public final class PlayerTopViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public root field, because both come from
   * the rootView passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCollapse;

  @NonNull
  public final MaterialCardView cvTrackPhotoContainer;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final FrameLayout exoPlayPauseContainer;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageView ivTrackPhoto;

  @NonNull
  public final LinearLayout llTrackInfo;

  @NonNull
  public final FrameLayout mediaRouteButtonContainer;

  @NonNull
  public final ConstraintLayout rightControls;

  /**
   * The layout's outermost view itself, cast in bind, not a child found by ID like the other
   * fields.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvTrackName;

  private PlayerTopViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnCollapse, @NonNull MaterialCardView cvTrackPhotoContainer,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull FrameLayout exoPlayPauseContainer, @NonNull TextView exoPosition,
      @NonNull ImageView ivTrackPhoto, @NonNull LinearLayout llTrackInfo,
      @NonNull FrameLayout mediaRouteButtonContainer, @NonNull ConstraintLayout rightControls,
      @NonNull ConstraintLayout root, @NonNull TextView tvLoadingText,
      @NonNull TextView tvTrackName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCollapse = btnCollapse;
    this.cvTrackPhotoContainer = cvTrackPhotoContainer;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPlayPauseContainer = exoPlayPauseContainer;
    this.exoPosition = exoPosition;
    this.ivTrackPhoto = ivTrackPhoto;
    this.llTrackInfo = llTrackInfo;
    this.mediaRouteButtonContainer = mediaRouteButtonContainer;
    this.rightControls = rightControls;
    this.root = root;
    this.tvLoadingText = tvLoadingText;
    this.tvTrackName = tvTrackName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not the parent, is returned and passed to bind.
    // When attachToParent is true, addView attaches the view instead, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.player_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id still naming the view that was not found, and the code
    // after the block turns that into the exception message. With several views absent, only the
    // earliest in this sequence is reported.
    missingId: {
      id = R.id.btn_close;
      // Searches under rootView, not rootView itself, and yields null when the ID is not found
      // there.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_collapse;
      ImageView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.cv_track_photo_container;
      MaterialCardView cvTrackPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvTrackPhotoContainer == null) {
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

      id = R.id.iv_track_photo;
      ImageView ivTrackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackPhoto == null) {
        break missingId;
      }

      id = R.id.ll_track_info;
      LinearLayout llTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTrackInfo == null) {
        break missingId;
      }

      id = R.id.media_route_button_container;
      FrameLayout mediaRouteButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButtonContainer == null) {
        break missingId;
      }

      id = R.id.right_controls;
      ConstraintLayout rightControls = ViewBindings.findChildViewById(rootView, id);
      if (rightControls == null) {
        break missingId;
      }

      // This cast sits between the lookups rather than after them. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, even if tv_loading_text or
      // tv_track_name would also have been absent. Reordering these steps changes which error a
      // broken layout produces.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.tv_track_name;
      TextView tvTrackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackName == null) {
        break missingId;
      }

      // rootView is cast again for the private field. This is the same object as root, so getRoot
      // and the root field always agree.
      return new PlayerTopViewBinding((ConstraintLayout) rootView, btnClose, btnCollapse,
          cvTrackPhotoContainer, exoPause, exoPlay, exoPlayPauseContainer, exoPosition, ivTrackPhoto,
          llTrackInfo, mediaRouteButtonContainer, rightControls, root, tvLoadingText, tvTrackName);
    }
    // Turns the failing numeric ID into its resource name. For example, if tv_track_name is
    // absent, the message ends with a name ending in id/tv_track_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
