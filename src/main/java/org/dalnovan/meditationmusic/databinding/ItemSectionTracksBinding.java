/*
 * Gives typed access to the item_section_tracks layout. It exposes the root ConstraintLayout, the
 * nested header binding, a progress bar and a RecyclerView, and two bindable inputs: a
 * HomeSectionDetails item and a breathe section. The factories inflate or bind with the default
 * component unless one is supplied. The concrete subclass implements the setters, and the getters
 * return the stored values.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.common.domain.HomeSectionDetails;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section;

public abstract class ItemSectionTracksBinding extends ViewDataBinding {
  /**
   * Holds the breathe section last given to setBreathe. The concrete subclass writes it.
   */
  @Bindable
  protected Section.BreatheSection mBreathe;

  @NonNull
  public final ConstraintLayout cvCategoryListItemMain;

  @NonNull
  public final ItemHomeSectionListHeaderBinding headerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the section details that the subclass copies onto the header and background.
   */
  @Bindable
  protected HomeSectionDetails mItem;

  /**
   * Stores the views that the subclass resolved from the layout. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ItemSectionTracksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cvCategoryListItemMain, ItemHomeSectionListHeaderBinding headerView,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCategoryListItemMain = cvCategoryListItemMain;
    this.headerView = headerView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setBreathe(@Nullable Section.BreatheSection Breathe);

  public Section.BreatheSection getBreathe() {
    return mBreathe;
  }

  public abstract void setItem(@Nullable HomeSectionDetails Item);

  public HomeSectionDetails getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSectionTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The convenience overloads add the default component and then delegate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSectionTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_section_tracks. Passing attachToRoot true adds the view to root right away.
    return ViewDataBinding.<ItemSectionTracksBinding>inflateInternal(inflater, R.layout.item_section_tracks, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSectionTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a parent are not applied and the caller
    // attaches the view.
    return ViewDataBinding.<ItemSectionTracksBinding>inflateInternal(inflater, R.layout.item_section_tracks, null, false, component);
  }

  public static ItemSectionTracksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectionTracksBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_section_tracks. The layout id picks the binding
    // class for the cast.
    return (ItemSectionTracksBinding)bind(component, view, R.layout.item_section_tracks);
  }
}
