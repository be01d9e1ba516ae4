/*
 * Declares the view fields and bindable variables for the hero header layout and leaves the
 * setters to a generated subclass, which also owns the dirty tracking. The three non-deprecated
 * factories only supply DataBindingUtil's default component to the deprecated overloads. Those
 * overloads either inflate item_hero through inflateInternal or bind an existing view to that
 * layout id. The constructor receives each view already resolved by the subclass and stores it in
 * a final field, so no view reference changes after construction.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.wang.avi.AVLoadingIndicatorView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.core.hero.domain.entity.HeroEntity;
import org.dalnovan.meditationmusic.ui.fragments.main.LinkView;
import org.dalnovan.meditationmusic.ui.view.LoadingView;

public abstract class ItemHeroBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgHeroGradient;

  @NonNull
  public final MaterialCardView cvHeroHeading;

  @NonNull
  public final MaterialCardView cvHeroPremium;

  @NonNull
  public final CardView cvHeroTrackImgContainer;

  @NonNull
  public final CardView cvIvHeroExpand;

  @NonNull
  public final FrameLayout heroExpandContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivHeroTrackImg;

  @NonNull
  public final ImageView ivPlayHero;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final LinearLayout llHeroInfoOntainer;

  @NonNull
  public final AVLoadingIndicatorView pbHeroBuffering;

  @NonNull
  public final LoadingView pbLoadingHero;

  @NonNull
  public final LinkView rlLibrary;

  @NonNull
  public final LinkView rlSleepMusic;

  @NonNull
  public final TextView tvHeroTitle;

  @NonNull
  public final TextView tvSubHeroTitle;

  /**
   * Holds the last hero passed to setHero and is read back through getHero. In ItemHeroBindingImpl
   * it is the only variable whose change triggers a rebind.
   */
  @Bindable
  protected HeroEntity mHero;

  /**
   * setIsSubscribed in ItemHeroBindingImpl stores this without marking anything dirty, and no
   * binding expression there reads it, so changing it alone updates no view.
   */
  @Bindable
  protected Boolean mIsSubscribed;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; ItemHeroBindingImpl
   * passes 0.
   */
  protected ItemHeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bgHeroGradient, MaterialCardView cvHeroHeading, MaterialCardView cvHeroPremium,
      CardView cvHeroTrackImgContainer, CardView cvIvHeroExpand, FrameLayout heroExpandContainer,
      ImageView image, ImageView ivHeroTrackImg, ImageView ivPlayHero, ImageView ivPremium,
      LinearLayout llHeroInfoOntainer, AVLoadingIndicatorView pbHeroBuffering,
      LoadingView pbLoadingHero, LinkView rlLibrary, LinkView rlSleepMusic, TextView tvHeroTitle,
      TextView tvSubHeroTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgHeroGradient = bgHeroGradient;
    this.cvHeroHeading = cvHeroHeading;
    this.cvHeroPremium = cvHeroPremium;
    this.cvHeroTrackImgContainer = cvHeroTrackImgContainer;
    this.cvIvHeroExpand = cvIvHeroExpand;
    this.heroExpandContainer = heroExpandContainer;
    this.image = image;
    this.ivHeroTrackImg = ivHeroTrackImg;
    this.ivPlayHero = ivPlayHero;
    this.ivPremium = ivPremium;
    this.llHeroInfoOntainer = llHeroInfoOntainer;
    this.pbHeroBuffering = pbHeroBuffering;
    this.pbLoadingHero = pbLoadingHero;
    this.rlLibrary = rlLibrary;
    this.rlSleepMusic = rlSleepMusic;
    this.tvHeroTitle = tvHeroTitle;
    this.tvSubHeroTitle = tvSubHeroTitle;
  }

  public abstract void setIsSubscribed(@Nullable Boolean isSubscribed);

  @Nullable
  public Boolean getIsSubscribed() {
    return mIsSubscribed;
  }

  public abstract void setHero(@Nullable HeroEntity hero);

  @Nullable
  public HeroEntity getHero() {
    return mHero;
  }

  @NonNull
  public static ItemHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the deprecated overload with the default component; the single-argument form
    // below uses no parent and never attaches.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_hero and returns the binding created for it, using
    // the given component.
    return ViewDataBinding.<ItemHeroBinding>inflateInternal(inflater, R.layout.item_hero, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHeroBinding>inflateInternal(inflater, R.layout.item_hero, null, false, component);
  }

  @Deprecated
  public static ItemHeroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for R.layout.item_hero being an ItemHeroBinding.
    return (ItemHeroBinding)bind(component, view, R.layout.item_hero);
  }
}
