/*
 * Gives access to the item_series_loading layout, which has no variables and exposes no views. It
 * only offers inflate and bind factories. All of them pass the default component when none is
 * supplied and resolve the layout through the data binding library.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public abstract class ItemSeriesLoadingBinding extends ViewDataBinding {
  /**
   * There are no view fields to store, so only the component, root and field count go to the base
   * class.
   */
  protected ItemSeriesLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSeriesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSeriesLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeriesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_series_loading; root and attachToRoot act as in LayoutInflater.
    return ViewDataBinding.<ItemSeriesLoadingBinding>inflateInternal(inflater, R.layout.item_series_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSeriesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root view.
    return ViewDataBinding.<ItemSeriesLoadingBinding>inflateInternal(inflater, R.layout.item_series_loading, null, false, component);
  }

  public static ItemSeriesLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeriesLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout; the layout id selects the class for the cast.
    return (ItemSeriesLoadingBinding)bind(component, view, R.layout.item_series_loading);
  }
}
