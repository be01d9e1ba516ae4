/*
 * Wraps the views of the unlock_auto_loop_dialog layout so callers reach each child through a
 * typed final field instead of repeated lookups. The inflate overloads build the view tree and
 * funnel into bind, which resolves every required child by id and hands them to the private
 * constructor, the only place instances are made. A binding holds nothing beyond these view
 * references. bind fails fast with a NullPointerException naming the first id it cannot find.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

/**
 * Immutable holder: every field is assigned once in the constructor, and all are non-null because
 * bind constructs an instance only after each lookup succeeded.
 */
public final class UnlockAutoLoopDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; rlDialogContainer points at this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final CardView cvStartYourFreeTrial;

  @NonNull
  public final RelativeLayout rlBtmContainer;

  /**
   * Not looked up as a child: bind casts the root itself into this field, so it and getRoot are
   * one view.
   */
  @NonNull
  public final RelativeLayout rlDialogContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvFreeTrialText;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvStartFreeTrial;

  @NonNull
  public final TextView tvTermsCond;

  @NonNull
  public final TextView tvUnlockDownloads;

  @NonNull
  public final View vdPrivacyPoli;

  @NonNull
  public final View vdTermsCond;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private UnlockAutoLoopDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvContainer, @NonNull CardView cvStartYourFreeTrial,
      @NonNull RelativeLayout rlBtmContainer, @NonNull RelativeLayout rlDialogContainer,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvFreeTrialText, @NonNull TextView tvHeader, @NonNull TextView tvMoreInfo,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvStartFreeTrial,
      @NonNull TextView tvTermsCond, @NonNull TextView tvUnlockDownloads,
      @NonNull View vdPrivacyPoli, @NonNull View vdTermsCond) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.cvStartYourFreeTrial = cvStartYourFreeTrial;
    this.rlBtmContainer = rlBtmContainer;
    this.rlDialogContainer = rlDialogContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFreeTrialText = tvFreeTrialText;
    this.tvHeader = tvHeader;
    this.tvMoreInfo = tvMoreInfo;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvStartFreeTrial = tvStartFreeTrial;
    this.tvTermsCond = tvTermsCond;
    this.tvUnlockDownloads = tvUnlockDownloads;
    this.vdPrivacyPoli = vdPrivacyPoli;
    this.vdTermsCond = vdTermsCond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockAutoLoopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockAutoLoopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterwards; when attachToParent
    // is true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.unlock_auto_loop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockAutoLoopDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each lookup below is checked in turn, and the first null breaks out to the error path, so
    // later ids are never searched. For example, if tv_2 is absent, id equals R.id.tv_2 at the
    // break and the exception names that resource.
    missingId: {
      id = R.id.cv_container;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.cv_start_your_free_trial;
      CardView cvStartYourFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (cvStartYourFreeTrial == null) {
        break missingId;
      }

      id = R.id.rl_btm_container;
      RelativeLayout rlBtmContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBtmContainer == null) {
        break missingId;
      }

      // The dialog container is the root view itself; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout rlDialogContainer = (RelativeLayout) rootView;

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_free_trial_text;
      TextView tvFreeTrialText = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_start_free_trial;
      TextView tvStartFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_terms_cond;
      TextView tvTermsCond = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCond == null) {
        break missingId;
      }

      id = R.id.tv_unlock_downloads;
      TextView tvUnlockDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDownloads == null) {
        break missingId;
      }

      id = R.id.vd_privacy_poli;
      View vdPrivacyPoli = ViewBindings.findChildViewById(rootView, id);
      if (vdPrivacyPoli == null) {
        break missingId;
      }

      id = R.id.vd_terms_cond;
      View vdTermsCond = ViewBindings.findChildViewById(rootView, id);
      if (vdTermsCond == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups returned non-null views; the root is cast
      // again for the rootView field.
      return new UnlockAutoLoopDialogBinding((RelativeLayout) rootView, cvContainer,
          cvStartYourFreeTrial, rlBtmContainer, rlDialogContainer, tv1, tv2, tv3, tvFreeTrialText,
          tvHeader, tvMoreInfo, tvPrivacyPolicy, tvStartFreeTrial, tvTermsCond, tvUnlockDownloads,
          vdPrivacyPoli, vdTermsCond);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
