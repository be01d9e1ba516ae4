/*
 * Binds the item_playlist_for_selection row. Either inflate overload inflates the layout,
 * optionally adds the root to a parent, and calls bind, which casts the root and exposes it twice:
 * as the root and as tvPlaylistName.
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

/**
 * The row is a single TextView, so rootView and tvPlaylistName are the same object.
 */
public final class ItemPlaylistForSelectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPlaylistName;

  private ItemPlaylistForSelectionBinding(@NonNull TextView rootView, @NonNull TextView tvPlaylistName) {
    this.rootView = rootView;
    this.tvPlaylistName = tvPlaylistName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistForSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistForSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist_for_selection, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistForSelectionBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail later, so null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout root is any other view type.
    TextView tvPlaylistName = (TextView) rootView;

    return new ItemPlaylistForSelectionBinding((TextView) rootView, tvPlaylistName);
  }
}
