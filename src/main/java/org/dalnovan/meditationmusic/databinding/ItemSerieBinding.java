/*
 * Gives typed access to the item_serie layout for one series entry. It exposes two card views,
 * four image views, a PlayStateView and three text views as final fields. It also carries three
 * bindable inputs: subscription state, the SeriesDatabaseView item and the HomeSectionType of the
 * section. The factories inflate or bind with the default component unless one is given. The
 * setters are abstract, so a concrete subclass decides how each input reaches the views.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mm.common.domain.enums.HomeSectionType;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.model.SeriesDatabaseView;
import org.dalnovan.meditationmusic.ui.view.PlayStateView;

public abstract class ItemSerieBinding extends ViewDataBinding {
  /**
   * Outer card of the list row.
   */
  @NonNull
  public final MaterialCardView cvSeriesListItemMain;

  /**
   * Card that wraps tvSeriesSubCat.
   */
  @NonNull
  public final MaterialCardView cvSeriesSubCat;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivSeriesImage;

  @NonNull
  public final ImageView ivSingle;

  /**
   * Custom view whose state the concrete binding controls.
   */
  @NonNull
  public final PlayStateView playStateView;

  @NonNull
  public final TextView tvSeriesSubCat;

  @NonNull
  public final TextView tvSeriesSubTitle;

  @NonNull
  public final TextView tvSeriesTitle;

  /**
   * Boxed Boolean, so it can also be null when no subscription state has been set.
   */
  @Bindable
  protected Boolean mIsSubscribed;

  /**
   * Series row data last handed to setItem.
   */
  @Bindable
  protected SeriesDatabaseView mItem;

  /**
   * Type of the home section this row sits in, as last handed to setSectionType.
   */
  @Bindable
  protected HomeSectionType mSectionType;

  /**
   * Receives every view already resolved from the layout and stores it once. _localFieldCount is
   * passed on to the base class for observation.
   */
  protected ItemSerieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvSeriesListItemMain, MaterialCardView cvSeriesSubCat, ImageView ivNew,
      ImageView ivPremium, ImageView ivSeriesImage, ImageView ivSingle, PlayStateView playStateView,
      TextView tvSeriesSubCat, TextView tvSeriesSubTitle, TextView tvSeriesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSeriesListItemMain = cvSeriesListItemMain;
    this.cvSeriesSubCat = cvSeriesSubCat;
    this.ivNew = ivNew;
    this.ivPremium = ivPremium;
    this.ivSeriesImage = ivSeriesImage;
    this.ivSingle = ivSingle;
    this.playStateView = playStateView;
    this.tvSeriesSubCat = tvSeriesSubCat;
    this.tvSeriesSubTitle = tvSeriesSubTitle;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  /**
   * Implemented by the concrete subclass, which also decides whether a change triggers a rebind.
   */
  public abstract void setIsSubscribed(@Nullable Boolean IsSubscribed);

  public Boolean getIsSubscribed() {
    return mIsSubscribed;
  }

  public abstract void setItem(@Nullable SeriesDatabaseView Item);

  public SeriesDatabaseView getItem() {
    return mItem;
  }

  public abstract void setSectionType(@Nullable HomeSectionType SectionType);

  public HomeSectionType getSectionType() {
    return mSectionType;
  }

  @NonNull
  public static ItemSerieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSerieBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component to the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_serie under root. attachToRoot decides whether the view is added at once.
    return ViewDataBinding.<ItemSerieBinding>inflateInternal(inflater, R.layout.item_serie, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the returned root view.
    return ViewDataBinding.<ItemSerieBinding>inflateInternal(inflater, R.layout.item_serie, null, false, component);
  }

  public static ItemSerieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSerieBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The item_serie id lets the base class choose the
    // binding class for the cast.
    return (ItemSerieBinding)bind(component, view, R.layout.item_serie);
  }
}
