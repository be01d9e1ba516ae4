/*
 * Declares the data-binding base for the home screen: fourteen public view fields, from the
 * coordinator root and app bar icons to the section list, retry button and menu parts. It also
 * holds a bindable MainFragmentViewModel in mViewModel, written by the subclass's setViewModel and
 * read back by getViewModel. Inflating a new view and binding an existing one go through
 * inflateInternal and ViewDataBinding.bind with R.layout.fragment_main. Both default to
 * DataBindingUtil.getDefaultComponent().
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentViewModel;

/**
 * Base binding for R.layout.fragment_main, the home screen: the top bar icons, the pull-to-refresh
 * list of home sections, the retry container and the menu overlay. The subclass implements the
 * bindable view model.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnDownloads;

  @NonNull
  public final MaterialButton btnRetryLoading;

  @NonNull
  public final CoordinatorLayout coordinatorMain;

  @NonNull
  public final ImageView ivDayNightMode;

  @NonNull
  public final ImageView ivLibrary;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llRetryContainer;

  /**
   * menuBlur is typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View menuBlur;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMainScreen;

  /**
   * Protected so that only the subclass's setViewModel writes it; it is null until set and may be
   * set back to null.
   */
  @Bindable
  protected MainFragmentViewModel mViewModel;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView btnDownloads, MaterialButton btnRetryLoading,
      CoordinatorLayout coordinatorMain, ImageView ivDayNightMode, ImageView ivLibrary,
      ImageView ivMenu, ImageView ivProfile, LinearLayout llRetryContainer, View menuBlur,
      FrameLayout menuContainer, RecyclerView rvCategoryList, RecyclerView rvMenu,
      SwipeRefreshLayout swipeRefreshMainScreen) {
    // The subclass passes 0, so the view model is not observed as a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnDownloads = btnDownloads;
    this.btnRetryLoading = btnRetryLoading;
    this.coordinatorMain = coordinatorMain;
    this.ivDayNightMode = ivDayNightMode;
    this.ivLibrary = ivLibrary;
    this.ivMenu = ivMenu;
    this.ivProfile = ivProfile;
    this.llRetryContainer = llRetryContainer;
    this.menuBlur = menuBlur;
    this.menuContainer = menuContainer;
    this.rvCategoryList = rvCategoryList;
    this.rvMenu = rvMenu;
    this.swipeRefreshMainScreen = swipeRefreshMainScreen;
  }

  /**
   * Abstract so that the subclass decides whether setting the model schedules a rebind; the
   * implementation in this package only stores it.
   */
  public abstract void setViewModel(@Nullable MainFragmentViewModel viewModel);

  @Nullable
  public MainFragmentViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout's id and the view to ViewDataBinding.bind and casts the result.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
