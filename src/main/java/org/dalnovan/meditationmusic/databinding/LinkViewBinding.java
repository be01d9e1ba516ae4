/*
 * Wraps the link_view layout: a LinearLayout root holding four TextViews, for top, middle and
 * bottom text plus a divider. bind looks up each child by id in a fixed order and stops at the
 * first missing one, throwing a NullPointerException that names its resource. The binding is built
 * only when all four views are found. inflate creates the hierarchy, attaches it if asked and then
 * calls bind.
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

import org.dalnovan.meditationmusic.R;

public final class LinkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiv;

  @NonNull
  public final TextView tvTextBottom;

  @NonNull
  public final TextView tvTextMiddle;

  @NonNull
  public final TextView tvTextTop;

  private LinkViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDiv,
      @NonNull TextView tvTextBottom, @NonNull TextView tvTextMiddle, @NonNull TextView tvTextTop) {
    this.rootView = rootView;
    this.tvDiv = tvDiv;
    this.tvTextBottom = tvTextBottom;
    this.tvTextMiddle = tvTextMiddle;
    this.tvTextTop = tvTextTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to that view's id. For
    // example, if tv_text_middle is absent, the first two lookups succeed and the error names
    // tv_text_middle.
    missingId: {
      id = R.id.tv_div;
      TextView tvDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvDiv == null) {
        break missingId;
      }

      id = R.id.tv_text_bottom;
      TextView tvTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBottom == null) {
        break missingId;
      }

      id = R.id.tv_text_middle;
      TextView tvTextMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMiddle == null) {
        break missingId;
      }

      id = R.id.tv_text_top;
      TextView tvTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTop == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new LinkViewBinding((LinearLayout) rootView, tvDiv, tvTextBottom, tvTextMiddle,
          tvTextTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
