/*
 * Wraps a footer row whose whole layout is one TextView, so the root and tvLearnMore are the same
 * view.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.dalnovan.meditationmusic.R;

public final class ItemCastRoutesFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLearnMore;

  private ItemCastRoutesFooterBinding(@NonNull TextView rootView,
      @NonNull TextView tvLearnMore) {
    this.rootView = rootView;
    this.tvLearnMore = tvLearnMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastRoutesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastRoutesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.item_cast_routes_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastRoutesFooterBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check stops a binding from being built with null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root itself is the only view.
    TextView tvLearnMore = (TextView) rootView;

    return new ItemCastRoutesFooterBinding((TextView) rootView, tvLearnMore);
  }
}
