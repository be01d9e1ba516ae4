/*
 * Binds the playlist details layout to typed fields: a CoordinatorLayout root, the app bar and its
 * toolbar, a playlist name text, a play-all card and a RecyclerView. inflate builds the view and
 * passes it to bind. bind resolves the five children by id in the order app_bar, cv_play_all,
 * recycler_view, toolbar, tv_playlist_name. It calls the private constructor only when every one
 * was found; otherwise it throws, naming the first missing view.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;

/**
 * Typed references for fragment_playlist_details: the app bar with the playlist name and the
 * "play all" card, and the list of the playlist's items, in a CoordinatorLayout root.
 */
public final class FragmentPlaylistDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView cvPlayAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPlaylistName;

  private FragmentPlaylistDetailsBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final MaterialCardView cvPlayAll,
      @NonNull final RecyclerView recyclerView, @NonNull final MaterialToolbar toolbar,
      @NonNull final TextView tvPlaylistName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvPlayAll = cvPlayAll;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvPlaylistName = tvPlaylistName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout params here; addView attaches the view, which fails with a
    // NullPointerException if attachToParent is true and parent is null.
    final View root = inflater.inflate(R.layout.fragment_playlist_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistDetailsBinding bind(@NonNull final View rootView) {
    int id;
    // id is updated before each lookup, so on break it holds the id that failed; if toolbar were
    // missing after the first three succeeded, id would be R.id.toolbar.
    missingId: {
      id = R.id.app_bar;
      final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cv_play_all;
      final MaterialCardView cvPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_playlist_name;
      final TextView tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout.
      return new FragmentPlaylistDetailsBinding((CoordinatorLayout) rootView, appBar, cvPlayAll,
          recyclerView, toolbar, tvPlaylistName);
    }
    // Converts the failing numeric id to its resource name for the exception message; no partial
    // binding is returned.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
