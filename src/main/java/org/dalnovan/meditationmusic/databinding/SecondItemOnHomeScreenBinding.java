/*
 * Holds typed references to an upgrade row, a LinearLayout and its TextView, inside a layout whose
 * root is a RelativeLayout. inflate builds the layout without attaching it, adds it to the parent
 * itself when asked, and hands the root to bind. bind looks up each required child in a fixed
 * order and either returns a complete binding or throws a NullPointerException that names the
 * first id it could not find.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

public final class SecondItemOnHomeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llUpgradeToPremium;

  @NonNull
  public final TextView tvUpgradeToPremium;

  private SecondItemOnHomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llUpgradeToPremium, @NonNull TextView tvUpgradeToPremium) {
    this.rootView = rootView;
    this.llUpgradeToPremium = llUpgradeToPremium;
    this.tvUpgradeToPremium = tvUpgradeToPremium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondItemOnHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondItemOnHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, even when attaching is requested, and added by hand
    // below. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.second_item_on_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondItemOnHomeScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id always holds the last id looked up. The first lookup that fails therefore jumps past the
    // return with id naming that view.
    missingId: {
      id = R.id.ll_upgrade_to_premium;
      LinearLayout llUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_to_premium;
      TextView tvUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeToPremium == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even when both
      // children were found.
      return new SecondItemOnHomeScreenBinding((RelativeLayout) rootView, llUpgradeToPremium,
          tvUpgradeToPremium);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
