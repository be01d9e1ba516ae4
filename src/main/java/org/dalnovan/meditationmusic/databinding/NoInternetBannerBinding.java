/*
 * Gives typed access to the no-internet banner layout, which has a MaterialCardView root and one
 * ImageButton for opening downloads. inflate builds the view and passes it to bind. bind either
 * returns the binding or throws a NullPointerException naming the missing button id.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;

public final class NoInternetBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnOpenDownloads;

  private NoInternetBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnOpenDownloads) {
    this.rootView = rootView;
    this.btnOpenDownloads = btnOpenDownloads;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.no_internet_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetBannerBinding bind(@NonNull View rootView) {
    int id;
    // A missing button leaves the labeled block with id still set, and the resource name of that
    // id becomes the error message.
    missingId: {
      id = R.id.btn_open_downloads;
      ImageButton btnOpenDownloads = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDownloads == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView.
      return new NoInternetBannerBinding((MaterialCardView) rootView, btnOpenDownloads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
