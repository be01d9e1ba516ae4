/*
 * Binds the sign-in dialog layout to typed fields: a FrameLayout root, two MaterialButtons, the
 * background and close images, a ProgressBar, two LinearLayout panels and two TextViews. inflate
 * creates the layout and delegates to bind, and bind resolves all nine children by id in a fixed
 * order before the private constructor stores them. A binding exists only when every listed view
 * was found, which lets each field be non-null; a missing one makes bind throw instead.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.dalnovan.meditationmusic.R;

/**
 * Typed references for dialog_auth, the sign-in bottom sheet. Of signInButtonView, loadingView
 * and errorView one is shown at a time, following the login state.
 */
public final class DialogAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGoogle;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView ivBgDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout signInButtonView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTerms;

  /**
   * Takes views already resolved by bind; it does no lookups or null checks itself.
   */
  private DialogAuthBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialButton btnGoogle, @NonNull final MaterialButton btnTryAgain,
      @NonNull final LinearLayout errorView, @NonNull final ImageView ivBgDialog,
      @NonNull final ImageView ivClose, @NonNull final ProgressBar loadingView,
      @NonNull final LinearLayout signInButtonView, @NonNull final TextView tvDescription,
      @NonNull final TextView tvTerms) {
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
    this.btnTryAgain = btnTryAgain;
    this.errorView = errorView;
    this.ivBgDialog = ivBgDialog;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.signInButtonView = signInButtonView;
    this.tvDescription = tvDescription;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is given to the inflater only so the root gets layout params; attachment happens
    // through addView, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthBinding bind(@NonNull final View rootView) {
    int id;
    // Every lookup writes its id first, so a break leaves id naming the first missing view in
    // check order; if btn_google and tv_terms were both absent, only btn_google would be reported.
    missingId: {
      id = R.id.btn_google;
      final MaterialButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      final MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.error_view;
      final LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_bg_dialog;
      final ImageView ivBgDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDialog == null) {
        break missingId;
      }

      id = R.id.iv_close;
      final ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading_view;
      final ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sign_in_button_view;
      final LinearLayout signInButtonView = ViewBindings.findChildViewById(rootView, id);
      if (signInButtonView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      final TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      final TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's root to be a
      // FrameLayout and otherwise throws ClassCastException.
      return new DialogAuthBinding((FrameLayout) rootView, btnGoogle, btnTryAgain, errorView,
          ivBgDialog, ivClose, loadingView, signInButtonView, tvDescription, tvTerms);
    }
    // The id left by the failed lookup becomes its resource name for the message, and a
    // NullPointerException is raised rather than returning a partial binding.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
