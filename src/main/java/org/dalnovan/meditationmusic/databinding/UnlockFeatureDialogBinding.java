/*
 * Declares the typed view fields and the bindable variables for the unlock_feature_dialog layout,
 * leaving expression evaluation to a subclass such as UnlockFeatureDialogBindingImpl. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which builds or attaches the
 * view tree and returns the concrete binding. The abstract setters are implemented in that
 * subclass, and the getters here read back the protected fields those setters write. Callers set
 * feature, isTrial and trialDescription; the subclass turns the feature into text and a background
 * on the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.DalnoVanFeature;

/**
 * Abstract so that view references live here while binding logic lives in the subclass; every view
 * field is final and set once through the constructor.
 */
public abstract class UnlockFeatureDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final CardView cvStartYourFreeTrial;

  /**
   * Progress indicator present in this layout but not in the auto-loop dialog binding.
   */
  @NonNull
  public final CircularProgressIndicator pbPriceIsLoading;

  @NonNull
  public final RelativeLayout rlBtmContainer;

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
   * Backing fields for the bindable properties: null until a setter runs, and written only by the
   * subclass setters.
   */
  @Bindable
  protected DalnoVanFeature mFeature;

  @Bindable
  protected Boolean mIsTrial;

  @Bindable
  protected String mTrialDescription;

  /**
   * The first three arguments go straight to ViewDataBinding; the rest are the views the subclass
   * has already pulled out of its bindings array.
   */
  protected UnlockFeatureDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvContainer, CardView cvStartYourFreeTrial,
      CircularProgressIndicator pbPriceIsLoading, RelativeLayout rlBtmContainer,
      RelativeLayout rlDialogContainer, TextView tv1, TextView tv2, TextView tv3,
      TextView tvFreeTrialText, TextView tvHeader, TextView tvMoreInfo, TextView tvPrivacyPolicy,
      TextView tvStartFreeTrial, TextView tvTermsCond, TextView tvUnlockDownloads,
      View vdPrivacyPoli, View vdTermsCond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvContainer = cvContainer;
    this.cvStartYourFreeTrial = cvStartYourFreeTrial;
    this.pbPriceIsLoading = pbPriceIsLoading;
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

  /**
   * Implemented by the subclass, which decides whether storing a new value also schedules a
   * rebind.
   */
  public abstract void setFeature(@Nullable DalnoVanFeature feature);

  @Nullable
  public DalnoVanFeature getFeature() {
    return mFeature;
  }

  public abstract void setIsTrial(@Nullable Boolean isTrial);

  @Nullable
  public Boolean getIsTrial() {
    // A boxed Boolean, so an unset value reads as null rather than false.
    return mIsTrial;
  }

  public abstract void setTrialDescription(@Nullable String trialDescription);

  @Nullable
  public String getTrialDescription() {
    return mTrialDescription;
  }

  @NonNull
  public static UnlockFeatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil and leaves the result unattached
    // to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnlockFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.unlock_feature_dialog and returns the binding for it; the
    // overloads that take an explicit component are marked deprecated.
    return ViewDataBinding.<UnlockFeatureDialogBinding>inflateInternal(inflater, R.layout.unlock_feature_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UnlockFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnlockFeatureDialogBinding>inflateInternal(inflater, R.layout.unlock_feature_dialog, null, false, component);
  }

  public static UnlockFeatureDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnlockFeatureDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on that view having been inflated from
    // unlock_feature_dialog.
    return (UnlockFeatureDialogBinding)bind(component, view, R.layout.unlock_feature_dialog);
  }
}
