/*
 * Maps the fragment_settings layout, rooted at a CoordinatorLayout, to typed fields including a
 * custom collapsing toolbar layout. The inflate overloads inflate unattached, attach by hand when
 * asked, then delegate to bind. bind looks up six ids in a fixed order. It takes
 * settingsCoordinator from the root itself, so that field and getRoot return the same object. The
 * first id that is not found is reported by name in a NullPointerException.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.settings.MeditativeCollapsingToolbarLayout;

/**
 * Construction is private, so every instance has passed all of bind's lookups.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView bgImagePlaceholder;

  @NonNull
  public final RecyclerView recyclerViewSettings;

  /**
   * Uses the app's own collapsing toolbar class, so bind fails with ClassCastException if the view
   * under this id is of another type.
   */
  @NonNull
  public final MeditativeCollapsingToolbarLayout settingsCollapsingToolbarLayout;

  /**
   * Same object as rootView, stored under the layout's id name.
   */
  @NonNull
  public final CoordinatorLayout settingsCoordinator;

  @NonNull
  public final LinearLayout signOutLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView bgImagePlaceholder, @NonNull RecyclerView recyclerViewSettings,
      @NonNull MeditativeCollapsingToolbarLayout settingsCollapsingToolbarLayout,
      @NonNull CoordinatorLayout settingsCoordinator, @NonNull LinearLayout signOutLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgImagePlaceholder = bgImagePlaceholder;
    this.recyclerViewSettings = recyclerViewSettings;
    this.settingsCollapsingToolbarLayout = settingsCollapsingToolbarLayout;
    this.settingsCoordinator = settingsCoordinator;
    this.signOutLayout = signOutLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and unattached, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block sends any failed lookup to the code after it, with id still set to the
    // failing id.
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

      id = R.id.recycler_view_settings;
      RecyclerView recyclerViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSettings == null) {
        break missingId;
      }

      id = R.id.settings_collapsing_toolbar_layout;
      // findChildViewById is generic, so the result is cast to the custom class at this
      // assignment.
      MeditativeCollapsingToolbarLayout settingsCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsCollapsingToolbarLayout == null) {
        break missingId;
      }

      // No lookup is needed because settings_coordinator is the root. The cast here throws
      // ClassCastException before sign_out_layout and toolbar are checked if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout settingsCoordinator = (CoordinatorLayout) rootView;

      id = R.id.sign_out_layout;
      LinearLayout signOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (signOutLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as settingsCoordinator.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, appBar, bgImagePlaceholder,
          recyclerViewSettings, settingsCollapsingToolbarLayout, settingsCoordinator, signOutLayout,
          toolbar);
    }
    // Reached only via break, and getResourceName gives the package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
