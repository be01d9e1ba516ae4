/*
 * Declares the binding for one advance-filter search item. It holds the single TextView from the
 * item_library_advance_filter_search layout and three bindable values: a card color, a text and a
 * text color. Callers get an instance through inflate or bind, then push values through the
 * abstract setters. A subclass stores those values in the protected fields, and the getters read
 * them back.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public abstract class ItemLibraryAdvanceFilterSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdvanceItem;

  /**
   * Boxed, so it reads null until setCardColor is called; getCardColor returns whatever the last
   * setter stored.
   */
  @Bindable
  protected Integer mCardColor;

  @Bindable
  protected String mText;

  @Bindable
  protected Integer mTextColor;

  protected ItemLibraryAdvanceFilterSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAdvanceItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdvanceItem = tvAdvanceItem;
  }

  public abstract void setCardColor(Integer cardColor);

  public Integer getCardColor() {
    return mCardColor;
  }

  public abstract void setText(String text);

  public String getText() {
    return mText;
  }

  public abstract void setTextColor(Integer textColor);

  public Integer getTextColor() {
    return mTextColor;
  }

  /**
   * Goes through the deprecated two-argument overload, which inflates with no parent and
   * attachToRoot false, using the default binding component.
   */
  @NonNull
  public static ItemLibraryAdvanceFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLibraryAdvanceFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation paths that take a parent end here; inflateInternal inflates the
   * item_library_advance_filter_search layout and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ItemLibraryAdvanceFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLibraryAdvanceFilterSearchBinding>inflateInternal(inflater, R.layout.item_library_advance_filter_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLibraryAdvanceFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLibraryAdvanceFilterSearchBinding>inflateInternal(inflater, R.layout.item_library_advance_filter_search, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from item_library_advance_filter_search instead of
   * inflating a new one.
   */
  public static ItemLibraryAdvanceFilterSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLibraryAdvanceFilterSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLibraryAdvanceFilterSearchBinding)bind(component, view, R.layout.item_library_advance_filter_search);
  }
}
