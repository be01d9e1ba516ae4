/*
 * Holds the list screen's root ConstraintLayout, its back button card and its RecyclerView, found
 * by id in the fragment_breathe_list layout. inflate creates the layout and hands it to bind,
 * which looks up each required child in turn and either builds the holder or throws naming the
 * first id it could not find.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

public final class FragmentBreatheListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backButton;

  @NonNull
  public final RecyclerView rvBreatheList;

  private FragmentBreatheListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backButton, @NonNull RecyclerView rvBreatheList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rvBreatheList = rvBreatheList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreatheListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreatheListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches below instead, so parent must be non-null when
    // attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.fragment_breathe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreatheListBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // A break leaves the labeled block, skipping the return and falling through to the exception.
    missingId: {
      id = R.id.back_button;
      CardView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rv_breathe_list;
      RecyclerView rvBreatheList = ViewBindings.findChildViewById(rootView, id);
      if (rvBreatheList == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new FragmentBreatheListBinding((ConstraintLayout) rootView, backButton, rvBreatheList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking back_button fails here before rv_breathe_list is checked, and
    // the message carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
