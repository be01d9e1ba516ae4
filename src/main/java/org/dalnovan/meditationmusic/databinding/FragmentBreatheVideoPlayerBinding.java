/*
 * Holds the video player screen's views, a close button card, a progress bar and a Media3
 * PlayerView, under the ConstraintLayout root of fragment_breathe_video_player. Both inflate paths
 * end in bind, which checks the three ids in a fixed order and either returns the holder or throws
 * for the first view it cannot find.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

public final class FragmentBreatheVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView closeButton;

  @NonNull
  public final ProgressBar pbVideo;

  /**
   * Only the view is held here; this binding attaches no player to it.
   */
  @NonNull
  public final PlayerView videoViewBreathe;

  private FragmentBreatheVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView closeButton, @NonNull ProgressBar pbVideo,
      @NonNull PlayerView videoViewBreathe) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pbVideo = pbVideo;
    this.videoViewBreathe = videoViewBreathe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreatheVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreatheVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than in inflate, so a null parent with attachToParent true
    // fails on addView.
    View root = inflater.inflate(R.layout.fragment_breathe_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreatheVideoPlayerBinding bind(@NonNull View rootView) {
    // Records the id being searched so the error after a break reports the view that was absent.
    int id;
    missingId: {
      id = R.id.close_button;
      CardView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pb_video;
      ProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      // Checked last: if close_button and pb_video exist but this view does not, the message names
      // videoView_breathe.
      id = R.id.videoView_breathe;
      PlayerView videoViewBreathe = ViewBindings.findChildViewById(rootView, id);
      if (videoViewBreathe == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentBreatheVideoPlayerBinding((ConstraintLayout) rootView, closeButton, pbVideo,
          videoViewBreathe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
