/*
 * Declares the data-binding base for the cast-routes dialog, exposing its single RecyclerView.
 * Every inflate overload ends in inflateInternal with this layout id, and every bind overload ends
 * in ViewDataBinding.bind. The instance therefore comes from the data binding library, not from a
 * constructor call here. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.dalnovan.meditationmusic.R;

/**
 * Base binding for R.layout.dialog_cast_routes. The layout is the RecyclerView of cast routes
 * alone, so recyclerView is also the root.
 */
public abstract class DialogCastRoutesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected DialogCastRoutesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogCastRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCastRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only uses root for layout params.
    return ViewDataBinding.<DialogCastRoutesBinding>inflateInternal(inflater, R.layout.dialog_cast_routes, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCastRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCastRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the returned root
    // is detached.
    return ViewDataBinding.<DialogCastRoutesBinding>inflateInternal(inflater, R.layout.dialog_cast_routes, null, false, component);
  }

  public static DialogCastRoutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCastRoutesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCastRoutesBinding)bind(component, view, R.layout.dialog_cast_routes);
  }
}
