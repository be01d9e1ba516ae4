/*
 * Declares typed references to the views of activity_main together with the inflate and bind entry
 * points that create a binding for it. Every entry point goes through ViewDataBinding with the
 * layout id, and the concrete subclass sets all final fields once in the constructor, before any
 * caller receives the binding. Overloads without a component use DataBindingUtil's default
 * component; the deprecated ones take it explicitly.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.player.PlayerView2;
import org.dalnovan.meditationmusic.ui.activity.MainActivityViewModel;
import org.dalnovan.meditationmusic.ui.fragments.profile.ProfileBottomSheet;

/**
 * Base binding for R.layout.activity_main: the card holding the navigation host, the top snack,
 * the no-internet banner, and the player and profile bottom sheets. The subclass implements the
 * bindable view model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView fragmentContainerCard;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * The included banner, a plain view binding bound from the view with id no_internet_banner.
   */
  @NonNull
  public final NoInternetBannerBinding noInternetBanner;

  @NonNull
  public final View playerShadow;

  @NonNull
  public final PlayerView2 playerView;

  @NonNull
  public final ProfileBottomSheet profileBottomSheet;

  @NonNull
  public final MaterialCardView topSnack;

  @NonNull
  public final TextView tvSnackMessage;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it unchanged and it stays
   * null until set.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView fragmentContainerCard, FragmentContainerView navHostFragment,
      NoInternetBannerBinding noInternetBanner, View playerShadow, PlayerView2 playerView,
      ProfileBottomSheet profileBottomSheet, MaterialCardView topSnack, TextView tvSnackMessage) {
    // _localFieldCount is the number of observable fields the subclass tracks; the main layout's
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerCard = fragmentContainerCard;
    this.navHostFragment = navHostFragment;
    this.noInternetBanner = noInternetBanner;
    this.playerShadow = playerShadow;
    this.playerView = playerView;
    this.profileBottomSheet = profileBottomSheet;
    this.topSnack = topSnack;
    this.tvSnackMessage = tvSnackMessage;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the XML root's layout params are not resolved against a container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by R.layout.activity_main, so the view passed must be the
    // root of that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
