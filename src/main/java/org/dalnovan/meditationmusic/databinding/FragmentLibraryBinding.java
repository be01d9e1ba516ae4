/*
 * Holds direct references to the library screen's views. inflate builds the fragment_library
 * layout, and bind looks up each required child by id, throwing a NullPointerException that names
 * the first one missing. The empty-message view is an included layout, so it is wrapped in its own
 * ItemEmptyMsgForLibraryScreenBinding. coordinator is the root itself, not a child found by
 * lookup.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.view.LoadingView;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLibrary;

  /**
   * The same object as rootView; bind takes it from a cast of the root instead of searching by id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Binding for the included empty-message layout, giving access to the views inside it.
   */
  @NonNull
  public final ItemEmptyMsgForLibraryScreenBinding emptyView;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final LoadingView pbLoading;

  @NonNull
  public final RecyclerView rvAdvancedSearch;

  @NonNull
  public final RecyclerView rvLibraryList;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final MaterialToolbar toolbarLibrary;

  @NonNull
  public final TextView tvMessage2;

  private FragmentLibraryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLibrary, @NonNull CoordinatorLayout coordinator,
      @NonNull ItemEmptyMsgForLibraryScreenBinding emptyView,
      @NonNull TextInputEditText etSearch, @NonNull LoadingView pbLoading,
      @NonNull RecyclerView rvAdvancedSearch, @NonNull RecyclerView rvLibraryList,
      @NonNull TextInputLayout tilSearch, @NonNull MaterialToolbar toolbarLibrary,
      @NonNull TextView tvMessage2) {
    this.rootView = rootView;
    this.appBarLibrary = appBarLibrary;
    this.coordinator = coordinator;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.pbLoading = pbLoading;
    this.rvAdvancedSearch = rvAdvancedSearch;
    this.rvLibraryList = rvLibraryList;
    this.tilSearch = tilSearch;
    this.toolbarLibrary = toolbarLibrary;
    this.tvMessage2 = tvMessage2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_library;
      AppBarLayout appBarLibrary = ViewBindings.findChildViewById(rootView, id);
      if (appBarLibrary == null) {
        break missingId;
      }

      // The root needs no lookup; a root that is not a CoordinatorLayout throws a
      // ClassCastException here, before the remaining ids are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included view is bound through its own bind, which may throw for its own missing
      // children before this method continues.
      ItemEmptyMsgForLibraryScreenBinding binding_emptyView = ItemEmptyMsgForLibraryScreenBinding.bind(emptyView);

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      LoadingView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_advanced_search;
      RecyclerView rvAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.rv_library_list;
      RecyclerView rvLibraryList = ViewBindings.findChildViewById(rootView, id);
      if (rvLibraryList == null) {
        break missingId;
      }

      id = R.id.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_library;
      MaterialToolbar toolbarLibrary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLibrary == null) {
        break missingId;
      }

      id = R.id.tv_message2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the root and as
      // coordinator.
      return new FragmentLibraryBinding((CoordinatorLayout) rootView, appBarLibrary, coordinator,
          binding_emptyView, etSearch, pbLoading, rvAdvancedSearch, rvLibraryList, tilSearch,
          toolbarLibrary, tvMessage2);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
