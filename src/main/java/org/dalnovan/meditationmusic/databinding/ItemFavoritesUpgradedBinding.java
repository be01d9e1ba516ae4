/*
 * Holds the two buttons of a card-rooted list item and builds that holder either by inflating the
 * item_favorites_upgraded layout or by wrapping a view that is already inflated. inflate always
 * inflates without attaching and then adds the view itself if asked. Both paths end in bind, which
 * looks up each required button and throws as soon as one is absent.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;

public final class ItemFavoritesUpgradedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnMove;

  @NonNull
  public final MaterialButton btnNotNow;

  private ItemFavoritesUpgradedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnMove, @NonNull MaterialButton btnNotNow) {
    this.rootView = rootView;
    this.btnMove = btnMove;
    this.btnNotNow = btnNotNow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritesUpgradedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritesUpgradedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the item root and not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_favorites_upgraded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesUpgradedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_move;
      MaterialButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      MaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      return new ItemFavoritesUpgradedBinding((MaterialCardView) rootView, btnMove, btnNotNow);
    }
    // This is reached only by break, so id still holds the first button that was not found and the
    // message names that resource, for example btn_not_now when only btnMove was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
