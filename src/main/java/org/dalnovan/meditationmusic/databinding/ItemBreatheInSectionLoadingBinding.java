/*
 * Holds typed references into the loading placeholder of a breathe-section item. inflate builds
 * the view tree and bind resolves the background card by id, failing fast if it is absent. The
 * FrameLayout root also serves as the shimmer field, so both fields point at the same view.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;

public final class ItemBreatheInSectionLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvBackground;

  @NonNull
  public final FrameLayout shimmer;

  private ItemBreatheInSectionLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvBackground, @NonNull FrameLayout shimmer) {
    this.rootView = rootView;
    this.cvBackground = cvBackground;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreatheInSectionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreatheInSectionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so it still gets layout params from the parent, then added
    // by hand. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_breathe_in_section_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreatheInSectionLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding the missing view's
    // id, which the error path reports.
    missingId: {
      id = R.id.cv_background;
      MaterialCardView cvBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvBackground == null) {
        break missingId;
      }

      // The shimmer is the root itself, so no lookup is needed; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      FrameLayout shimmer = (FrameLayout) rootView;

      return new ItemBreatheInSectionLoadingBinding((FrameLayout) rootView, cvBackground, 
          shimmer);
    }
    // getResourceName turns the numeric id into its resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
