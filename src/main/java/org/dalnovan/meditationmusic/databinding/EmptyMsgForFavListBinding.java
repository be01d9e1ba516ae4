/*
 * Binds the empty_msg_for_fav_list layout, whose root must be a RelativeLayout containing a
 * tv_fetching TextView. bind looks up that child and throws a NullPointerException naming the
 * missing id if it is absent.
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

public final class EmptyMsgForFavListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFetching;

  private EmptyMsgForFavListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFetching) {
    this.rootView = rootView;
    this.tvFetching = tvFetching;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMsgForFavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMsgForFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view itself when requested, so the binding is built
    // from the same root either way.
    View root = inflater.inflate(R.layout.empty_msg_for_fav_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMsgForFavListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to one shared error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.tv_fetching;
      TextView tvFetching = ViewBindings.findChildViewById(rootView, id);
      if (tvFetching == null) {
        break missingId;
      }

      return new EmptyMsgForFavListBinding((RelativeLayout) rootView, tvFetching);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
