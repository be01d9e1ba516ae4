/*
 * Declares the profile card layout's views and bindable variables and leaves every setter abstract
 * for a concrete subclass. Each getter returns the last value a setter stored, or null before any
 * call. Inflation and binding go through ViewDataBinding with R.layout.profile_card, using the
 * default component when none is given.
 */
package org.dalnovan.meditationmusic.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.dalnovan.meditationmusic.R;

public abstract class ProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView button;

  @NonNull
  public final MaterialCardView cvFavorites;

  @NonNull
  public final MaterialCardView cvFavoritesHeader;

  @NonNull
  public final FrameLayout divFavs;

  @NonNull
  public final FrameLayout divLocal;

  @NonNull
  public final FrameLayout divMmCloud;

  @NonNull
  public final ImageView icHeart;

  @NonNull
  public final Placeholder phCvFavorites;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final SwitchMaterial switchPc;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvMmCloud;

  @NonNull
  public final TextView tvSwitchText;

  @NonNull
  public final TextView tvTitleFav;

  @Bindable
  protected String mTopKey;

  @Bindable
  protected String mBottomKey;

  @Bindable
  protected String mBottomValue;

  @Bindable
  protected String mTopValue;

  @Bindable
  protected String mSwitchText;

  @Bindable
  protected Drawable mButtonIcon;

  @Bindable
  protected Drawable mBottomIcon;

  @Bindable
  protected Drawable mTitleIcon;

  @Bindable
  protected Drawable mPcBackground;

  @Bindable
  protected String mButtonTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mTopHint;

  /**
   * This is a boxed Boolean, so it can be null. Callers that unbox getIsSwitchOn or
   * getIsSwitchEnabled must check for null first.
   */
  @Bindable
  protected Boolean mIsSwitchOn;

  @Bindable
  protected Boolean mIsSwitchEnabled;

  @Bindable
  protected String mBottomHint;

  @Bindable
  protected Drawable mTopIcon;

  /**
   * The views are fixed at construction, and only the bindable fields change later.
   */
  protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView button, MaterialCardView cvFavorites, MaterialCardView cvFavoritesHeader,
      FrameLayout divFavs, FrameLayout divLocal, FrameLayout divMmCloud, ImageView icHeart,
      Placeholder phCvFavorites, LinearLayout switchContainer, SwitchMaterial switchPc,
      TextView tvLocal, TextView tvMmCloud, TextView tvSwitchText, TextView tvTitleFav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cvFavorites = cvFavorites;
    this.cvFavoritesHeader = cvFavoritesHeader;
    this.divFavs = divFavs;
    this.divLocal = divLocal;
    this.divMmCloud = divMmCloud;
    this.icHeart = icHeart;
    this.phCvFavorites = phCvFavorites;
    this.switchContainer = switchContainer;
    this.switchPc = switchPc;
    this.tvLocal = tvLocal;
    this.tvMmCloud = tvMmCloud;
    this.tvSwitchText = tvSwitchText;
    this.tvTitleFav = tvTitleFav;
  }

  /**
   * Implemented by the subclass; this class only reads the stored field back in getTopKey.
   */
  public abstract void setTopKey(@Nullable String topKey);

  @Nullable
  public String getTopKey() {
    // Returns null until setTopKey has been called.
    return mTopKey;
  }

  public abstract void setBottomKey(@Nullable String bottomKey);

  @Nullable
  public String getBottomKey() {
    return mBottomKey;
  }

  public abstract void setBottomValue(@Nullable String bottomValue);

  @Nullable
  public String getBottomValue() {
    return mBottomValue;
  }

  public abstract void setTopValue(@Nullable String topValue);

  @Nullable
  public String getTopValue() {
    return mTopValue;
  }

  public abstract void setSwitchText(@Nullable String switchText);

  @Nullable
  public String getSwitchText() {
    return mSwitchText;
  }

  public abstract void setButtonIcon(@Nullable Drawable buttonIcon);

  @Nullable
  public Drawable getButtonIcon() {
    return mButtonIcon;
  }

  public abstract void setBottomIcon(@Nullable Drawable bottomIcon);

  @Nullable
  public Drawable getBottomIcon() {
    return mBottomIcon;
  }

  public abstract void setTitleIcon(@Nullable Drawable titleIcon);

  @Nullable
  public Drawable getTitleIcon() {
    return mTitleIcon;
  }

  public abstract void setPcBackground(@Nullable Drawable pcBackground);

  @Nullable
  public Drawable getPcBackground() {
    return mPcBackground;
  }

  public abstract void setButtonTitle(@Nullable String buttonTitle);

  @Nullable
  public String getButtonTitle() {
    return mButtonTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTopHint(@Nullable String topHint);

  @Nullable
  public String getTopHint() {
    return mTopHint;
  }

  public abstract void setIsSwitchOn(@Nullable Boolean isSwitchOn);

  @Nullable
  public Boolean getIsSwitchOn() {
    // Returns the value exactly as stored, so null stays distinct from false and must be handled
    // before unboxing.
    return mIsSwitchOn;
  }

  public abstract void setIsSwitchEnabled(@Nullable Boolean isSwitchEnabled);

  @Nullable
  public Boolean getIsSwitchEnabled() {
    // Same null rule as getIsSwitchOn, because the field is also a boxed Boolean.
    return mIsSwitchEnabled;
  }

  public abstract void setBottomHint(@Nullable String bottomHint);

  @Nullable
  public String getBottomHint() {
    return mBottomHint;
  }

  public abstract void setTopIcon(@Nullable Drawable topIcon);

  @Nullable
  public Drawable getTopIcon() {
    return mTopIcon;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument form with the default component, which inflates with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.profile_card and returns its binding cast to this type.
    return ViewDataBinding.<ProfileCardBinding>inflateInternal(inflater, R.layout.profile_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileCardBinding>inflateInternal(inflater, R.layout.profile_card, null, false, component);
  }

  public static ProfileCardBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.profile_card.
    return (ProfileCardBinding)bind(component, view, R.layout.profile_card);
  }
}
