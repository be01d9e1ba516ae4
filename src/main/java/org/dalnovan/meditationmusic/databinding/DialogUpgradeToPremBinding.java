/*
 * Wraps the root RelativeLayout of the dialog_upgrade_to_prem layout so callers can inflate it or
 * bind it to a view that is already inflated. The layout exposes no child views, so the binding
 * holds only its root.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.dalnovan.meditationmusic.R;

public final class DialogUpgradeToPremBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogUpgradeToPremBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeToPremBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeToPremBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching is left to the check below. When attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_upgrade_to_prem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeToPremBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogUpgradeToPremBinding((RelativeLayout) rootView);
  }
}
