package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.dalnovan.meditationmusic.R;

/**
 * View binding for the loading-more row: a lone progress bar, reachable only as the root.
 */
public final class ItemLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ItemLoadingMoreBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingMoreBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail later, so null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLoadingMoreBinding((ProgressBar) rootView);
  }
}
