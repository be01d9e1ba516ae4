/*
 * Binds the endless_carousel layout: a ConstraintLayout root holding a page indicator view, a
 * RecyclerView and a Placeholder, all required. bind looks them up in that order and stops at the
 * first one missing, reporting its resource name in a NullPointerException. The inflate overloads
 * inflate the layout and then defer to bind.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.login.carousel.PageIndicatorView;

public final class EndlessCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageIndicatorView pageIndicatorsView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ConstraintLayout Placeholder, which can display another view of the same layout in its
   * place.
   */
  @NonNull
  public final Placeholder topPlaceholder;

  private EndlessCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView pageIndicatorsView, @NonNull RecyclerView recyclerView,
      @NonNull Placeholder topPlaceholder) {
    this.rootView = rootView;
    this.pageIndicatorsView = pageIndicatorsView;
    this.recyclerView = recyclerView;
    this.topPlaceholder = topPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndlessCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndlessCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.endless_carousel, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; a null parent then throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndlessCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so leaving this block early leaves id naming
    // exactly the view that was not found. For example, if the RecyclerView is absent, id is
    // R.id.recycler_view and the placeholder is never looked up.
    missingId: {
      id = R.id.page_indicators_view;
      PageIndicatorView pageIndicatorsView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorsView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_placeholder;
      Placeholder topPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (topPlaceholder == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast requires a ConstraintLayout
      // root.
      return new EndlessCarouselBinding((ConstraintLayout) rootView, pageIndicatorsView,
          recyclerView, topPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
