/*
 * Holds direct references to the views of the unlock-entire-catalog item layout, whose
 * LinearLayout root contains one required TextView. inflate builds the hierarchy and hands it to
 * bind. bind looks up the text view and throws a NullPointerException naming the missing id if it
 * is absent.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

public final class ItemUnlockEntireCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUpgradeToPremium;

  @NonNull
  public final TextView tvUpgradeToPremium;

  private ItemUnlockEntireCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUpgradeToPremium, @NonNull TextView tvUpgradeToPremium) {
    this.rootView = rootView;
    this.llUpgradeToPremium = llUpgradeToPremium;
    this.tvUpgradeToPremium = tvUpgradeToPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnlockEntireCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnlockEntireCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_unlock_entire_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnlockEntireCatalogBinding bind(@NonNull View rootView) {
    // The root itself serves as llUpgradeToPremium, so both fields refer to the same LinearLayout.
    LinearLayout llUpgradeToPremium = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_upgrade_to_premium;
      TextView tvUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeToPremium == null) {
        break missingId;
      }

      return new ItemUnlockEntireCatalogBinding((LinearLayout) rootView, llUpgradeToPremium,
          tvUpgradeToPremium);
    }
    // id still holds the id of the last lookup, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
