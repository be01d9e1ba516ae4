/*
 * Binds the empty_msg_for_track_screen layout, exposing its tv_message TextView alongside the
 * RelativeLayout root. Both inflate overloads end in bind, which requires that child to exist.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

public final class EmptyMsgForTrackScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMessage;

  private EmptyMsgForTrackScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMsgForTrackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed here because attachToParent is false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMsgForTrackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_msg_for_track_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMsgForTrackScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_message is absent, the block is left with id still set, and the code after it throws
      // with that id's resource name.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; another root type makes this throw
      // ClassCastException.
      return new EmptyMsgForTrackScreenBinding((RelativeLayout) rootView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
