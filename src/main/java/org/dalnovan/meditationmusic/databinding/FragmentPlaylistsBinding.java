/*
 * Holds typed references to the views of the fragment_playlists layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and a caller with an existing hierarchy can
 * call bind directly. bind looks up nine child views by id in a fixed order and builds the object
 * only when every one is found. Otherwise it throws a NullPointerException naming the first id
 * that was missing.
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

import com.google.android.material.appbar.MaterialToolbar;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.view.LoadingView;

/**
 * Instances come only from bind because the constructor is private, so every public view field has
 * passed a null check before it is stored.
 */
public final class FragmentPlaylistsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoItems;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LoadingView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCreateNew;

  @NonNull
  public final TextView tvFetching;

  @NonNull
  public final TextView tvFetchingMsg;

  private FragmentPlaylistsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoItems,
      @NonNull ImageView ivSort, @NonNull LinearLayout layoutLoading,
      @NonNull LoadingView progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvCreateNew,
      @NonNull TextView tvFetching, @NonNull TextView tvFetchingMsg) {
    this.rootView = rootView;
    this.ivNoItems = ivNoItems;
    this.ivSort = ivSort;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCreateNew = tvCreateNew;
    this.tvFetching = tvFetching;
    this.tvFetchingMsg = tvFetchingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards. When attachToParent is true,
    // parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks stop at the first failure in declaration order. If both iv_sort and toolbar were
   * absent, the message would name iv_sort.
   */
  @NonNull
  public static FragmentPlaylistsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.iv_no_items;
      ImageView ivNoItems = ViewBindings.findChildViewById(rootView, id);
      if (ivNoItems == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_new;
      TextView tvCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNew == null) {
        break missingId;
      }

      id = R.id.tv_fetching;
      TextView tvFetching = ViewBindings.findChildViewById(rootView, id);
      if (tvFetching == null) {
        break missingId;
      }

      id = R.id.tv_fetching_msg;
      TextView tvFetchingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchingMsg == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a LinearLayout throws
      // ClassCastException after all nine lookups have passed.
      return new FragmentPlaylistsBinding((LinearLayout) rootView, ivNoItems, ivSort, layoutLoading,
          progressBar, recyclerView, toolbar, tvCreateNew, tvFetching, tvFetchingMsg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
