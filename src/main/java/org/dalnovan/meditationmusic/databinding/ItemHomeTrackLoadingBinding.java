/*
 * Abstract binding for the home track loading row: it holds one bindable Boolean, isVisible, with
 * an abstract setter and a getter returning the stored value. Static factories inflate or bind
 * R.layout.item_home_track_loading through the default or a given component. It exposes no view
 * fields.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public abstract class ItemHomeTrackLoadingBinding extends ViewDataBinding {
  /**
   * Null until setIsVisible is called; ItemHomeTrackLoadingBindingImpl writes it.
   */
  @Bindable
  protected Boolean mIsVisible;

  protected ItemHomeTrackLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsVisible(@Nullable Boolean IsVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static ItemHomeTrackLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTrackLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTrackLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTrackLoadingBinding>inflateInternal(inflater, R.layout.item_home_track_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeTrackLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTrackLoadingBinding>inflateInternal(inflater, R.layout.item_home_track_loading, null, false, component);
  }

  public static ItemHomeTrackLoadingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_home_track_loading, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTrackLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTrackLoadingBinding)bind(component, view, R.layout.item_home_track_loading);
  }
}
