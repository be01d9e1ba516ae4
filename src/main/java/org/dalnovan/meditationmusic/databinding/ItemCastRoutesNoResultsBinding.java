/*
 * References into the cast-routes row shown when there are no results. The LinearLayout root also
 * serves as noDataContainer. bind looks up the progress indicator and the message text by id,
 * throwing a NullPointerException that names the first missing id.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.dalnovan.meditationmusic.R;

public final class ItemCastRoutesNoResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView tvMessage;

  private ItemCastRoutesNoResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noDataContainer, @NonNull CircularProgressIndicator progressBar,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.noDataContainer = noDataContainer;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastRoutesNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastRoutesNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards if requested; a true attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_cast_routes_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastRoutesNoResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot trigger the missing-id
      // path.
      LinearLayout noDataContainer = (LinearLayout) rootView;

      // The progress bar is checked before the message, so it is the one reported when both views
      // are absent.
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemCastRoutesNoResultsBinding((LinearLayout) rootView, noDataContainer,
          progressBar, tvMessage);
    }
    // id still holds whichever lookup failed last, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
