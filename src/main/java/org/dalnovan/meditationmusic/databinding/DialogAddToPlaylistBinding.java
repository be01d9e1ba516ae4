/*
 * Holds typed references to the add-to-playlist dialog's views. Either inflate creates the layout
 * and hands its root to bind, or a caller passes an existing root to bind directly. bind looks up
 * each required child by id and builds the binding only when all three are present; otherwise it
 * throws.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

/**
 * Typed references for dialog_add_to_playlist: the close button, the "create new" text and the
 * list of playlists to choose from, in a LinearLayout root.
 */
public final class DialogAddToPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreateNew;

  private DialogAddToPlaylistBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView ivClose, @NonNull final RecyclerView recyclerView,
      @NonNull final TextView tvCreateNew) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvCreateNew = tvCreateNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToPlaylistBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToPlaylistBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater gets parent only for layout params; the one-argument inflate passes a null
    // parent with attachToParent false, and a true flag with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.dialog_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToPlaylistBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id at
    // the first view not found; for example, a layout lacking recycler_view exits here with id
    // equal to R.id.recycler_view.
    missingId: {
      id = R.id.iv_close;
      final ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_create_new;
      final TextView tvCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNew == null) {
        break missingId;
      }

      return new DialogAddToPlaylistBinding((LinearLayout) rootView, ivClose, recyclerView,
          tvCreateNew);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message says
    // which view is missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
