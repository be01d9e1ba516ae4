/*
 * Binds the two-button logout warning layout, a LinearLayout holding yes and no buttons. Both
 * inflate methods feed bind, which fills the final fields only when both buttons are found and
 * otherwise throws with the missing id.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.dalnovan.meditationmusic.R;

public final class DialogLogoutWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  private DialogLogoutWarningBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton btnNo, @NonNull final MaterialButton btnYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutWarningBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutWarningBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The flag passed to LayoutInflater stays false so the inflated root, not the parent, is
    // returned; attaching is done manually below, which needs a non-null parent when the flag is
    // true.
    final View root = inflater.inflate(R.layout.dialog_logout_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutWarningBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it identifies the missing button; the
    // lookups run in the order btn_no, then btn_yes.
    missingId: {
      id = R.id.btn_no;
      final MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      final MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogLogoutWarningBinding((LinearLayout) rootView, btnNo, btnYes);
    }
    // Example: with btn_yes absent, id is R.id.btn_yes and the NullPointerException message ends
    // with its package:type/entry name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
