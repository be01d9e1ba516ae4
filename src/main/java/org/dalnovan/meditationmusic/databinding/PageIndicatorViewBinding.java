/*
 * Binds the page indicator layout, whose only referenced view is its root LinearLayout. That view
 * serves both as the root and as indicatorsContainer. Because no child lookups are needed, bind
 * only checks its argument for null before wrapping it.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.dalnovan.meditationmusic.R;

public final class PageIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorsContainer;

  private PageIndicatorViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorsContainer) {
    this.rootView = rootView;
    this.indicatorsContainer = indicatorsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // attachToParent true adds the view by hand, so parent must then be non-null.
    return bind(root);
  }

  @NonNull
  public static PageIndicatorViewBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields.
    LinearLayout indicatorsContainer = (LinearLayout) rootView;

    return new PageIndicatorViewBinding((LinearLayout) rootView, indicatorsContainer);
  }
}
