/*
 * Holds direct references to the favorites screen's views. inflate builds the fragment_favorite
 * layout and passes its root to bind, which looks up each required child by id and creates the
 * holder only if all eleven are found. The first id that cannot be found is reported by resource
 * name in a NullPointerException, so the layout and this lookup list must stay in step.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.settings.MeditativeCollapsingToolbarLayout;
import org.dalnovan.meditationmusic.ui.view.LoadingView;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView bgImagePlaceholder;

  @NonNull
  public final MeditativeCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView ivNoItems;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LoadingView progressBar;

  @NonNull
  public final RecyclerView rvFavoriteList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvFetching;

  @NonNull
  public final TextView tvFetchingMsg;

  private FragmentFavoriteBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView bgImagePlaceholder,
      @NonNull MeditativeCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentRoot, @NonNull ImageView ivNoItems,
      @NonNull LinearLayout layoutLoading, @NonNull LoadingView progressBar,
      @NonNull RecyclerView rvFavoriteList, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvFetching, @NonNull TextView tvFetchingMsg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgImagePlaceholder = bgImagePlaceholder;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentRoot = contentRoot;
    this.ivNoItems = ivNoItems;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.rvFavoriteList = rvFavoriteList;
    this.toolbar = toolbar;
    this.tvFetching = tvFetching;
    this.tvFetchingMsg = tvFetchingMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters and attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup breaks out of the labeled
    // block it names the missing view.
    int id;
    // Each lookup searches the descendants of rootView for the id; a null result jumps past the
    // return to the error path.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg_image_placeholder;
      ImageView bgImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bgImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      MeditativeCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.iv_no_items;
      ImageView ivNoItems = ViewBindings.findChildViewById(rootView, id);
      if (ivNoItems == null) {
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

      id = R.id.rv_favorite_list;
      RecyclerView rvFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only when every lookup succeeded.
      return new FragmentFavoriteBinding((CoordinatorLayout) rootView, appBar, bgImagePlaceholder,
          collapsingToolbarLayout, contentRoot, ivNoItems, layoutLoading, progressBar,
          rvFavoriteList, toolbar, tvFetching, tvFetchingMsg);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
