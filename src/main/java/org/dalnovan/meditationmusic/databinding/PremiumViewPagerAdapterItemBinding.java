/*
 * Inflates or wraps the view pager item layout and holds its CardView root plus one ImageView
 * found by id. bind fails fast with a NullPointerException that names the missing id when the
 * image view is absent.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

public final class PremiumViewPagerAdapterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvIvItemContainer;

  @NonNull
  public final ImageView ivItem;

  private PremiumViewPagerAdapterItemBinding(@NonNull CardView rootView,
      @NonNull CardView cvIvItemContainer, @NonNull ImageView ivItem) {
    this.rootView = rootView;
    this.cvIvItemContainer = cvIvItemContainer;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumViewPagerAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumViewPagerAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the lone view; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.premium_view_pager_adapter_item, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumViewPagerAdapterItemBinding bind(@NonNull View rootView) {
    // The root itself is the container card, so rootView and cvIvItemContainer are the same
    // object. A root of any other type throws ClassCastException.
    CardView cvIvItemContainer = (CardView) rootView;

    ImageView ivItem = ViewBindings.findChildViewById(rootView, R.id.iv_item);
    if (ivItem == null) {
      // getResourceName turns the numeric id into its resource name for the error message.
      String missingId = rootView.getResources().getResourceName(R.id.iv_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PremiumViewPagerAdapterItemBinding((CardView) rootView, cvIvItemContainer, ivItem);
  }
}
