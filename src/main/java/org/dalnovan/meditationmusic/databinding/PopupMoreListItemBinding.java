/*
 * Declares the view fields of the popup list item layout and the static ways to get a binding for
 * it. Every inflate overload ends in inflateInternal with R.layout.popup_more_list_item, and both
 * bind methods wrap a view that is already inflated. When no component is given, DataBindingUtil's
 * default component is used. A concrete subclass passes the located views into the protected
 * constructor.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public abstract class PopupMoreListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout clMainBg;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final FrameLayout endFrame;

  @NonNull
  public final ImageView ivPopupListItem;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView tvPopupListItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are
   * assigned once here and are final afterwards.
   */
  protected PopupMoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ConstraintLayout clMainBg, FrameLayout divider, FrameLayout endFrame,
      ImageView ivPopupListItem, TextView logout, TextView tvPopupListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.clMainBg = clMainBg;
    this.divider = divider;
    this.endFrame = endFrame;
    this.ivPopupListItem = ivPopupListItem;
    this.logout = logout;
    this.tvPopupListItem = tvPopupListItem;
  }

  @NonNull
  public static PopupMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument form, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the popup layout and returns its binding cast to this type.
    return ViewDataBinding.<PopupMoreListItemBinding>inflateInternal(inflater, R.layout.popup_more_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupMoreListItemBinding>inflateInternal(inflater, R.layout.popup_more_list_item, null, false, component);
  }

  public static PopupMoreListItemBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMoreListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.popup_more_list_item.
    return (PopupMoreListItemBinding)bind(component, view, R.layout.popup_more_list_item);
  }
}
