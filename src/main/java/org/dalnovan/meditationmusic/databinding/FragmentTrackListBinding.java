/*
 * Declares the data-binding holder for the fragment_track_list layout: seven fields and two
 * bindable variables, a SeriesDto and a TrackFragmentViewModel. seriesHeader is a nested
 * ItemTrackSerieHeaderBinding, not a plain view. The class is abstract, so a concrete subclass
 * must implement both setters, while the getters just return the protected fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_track_list. Both bind
 * overloads end in the inherited bind for that layout, with DataBindingUtil.getDefaultComponent()
 * filling in a missing component.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.model.SeriesDto;
import org.dalnovan.meditationmusic.ui.fragments.track.TrackFragmentViewModel;

public abstract class FragmentTrackListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarTracks;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView recyclerViewTrackFilter;

  @NonNull
  public final RecyclerView rvTrackList;

  /**
   * A nested binding, so the header's own views are reached through this object.
   */
  @NonNull
  public final ItemTrackSerieHeaderBinding seriesHeader;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CoordinatorLayout trackCoordinator;

  /**
   * Null until assigned. getSeriesModel returns it unchanged.
   */
  @Bindable
  protected SeriesDto mSeriesModel;

  /**
   * Null until assigned. getViewModel returns it unchanged.
   */
  @Bindable
  protected TrackFragmentViewModel mViewModel;

  /**
   * Stores each view argument in the field of the same role, so the argument order must match
   * exactly.
   */
  protected FragmentTrackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarTracks, CollapsingToolbarLayout collapsingToolbar,
      RecyclerView recyclerViewTrackFilter, RecyclerView rvTrackList,
      ItemTrackSerieHeaderBinding seriesHeader, MaterialToolbar toolbar,
      CoordinatorLayout trackCoordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTracks = appBarTracks;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerViewTrackFilter = recyclerViewTrackFilter;
    this.rvTrackList = rvTrackList;
    this.seriesHeader = seriesHeader;
    this.toolbar = toolbar;
    this.trackCoordinator = trackCoordinator;
  }

  /**
   * Accepts null, and the subclass decides how the value reaches the views.
   */
  public abstract void setSeriesModel(@Nullable SeriesDto seriesModel);

  @Nullable
  public SeriesDto getSeriesModel() {
    return mSeriesModel;
  }

  /**
   * Accepts null, and the concrete subclass supplies the body.
   */
  public abstract void setViewModel(@Nullable TrackFragmentViewModel viewModel);

  @Nullable
  public TrackFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the no-parent path, which ends in inflateInternal with root null and attachToRoot
    // false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The type argument makes inflateInternal return
    // this binding type.
    return ViewDataBinding.<FragmentTrackListBinding>inflateInternal(inflater, R.layout.fragment_track_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrackListBinding>inflateInternal(inflater, R.layout.fragment_track_list, null, false, component);
  }

  public static FragmentTrackListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_track_list, matching the layout id
    // passed to the inherited bind.
    return (FragmentTrackListBinding)bind(component, view, R.layout.fragment_track_list);
  }
}
