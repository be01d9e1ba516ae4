/*
 * Base type for the data-binding form of a text-with-info layout, exposing its info button card
 * and its value text view. Every inflate and bind overload passes the layout id
 * text_with_info_view to ViewDataBinding, using the default component when none is given, and
 * casts the returned binding to this type.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;

public abstract class TextWithInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView btnInfo;

  @NonNull
  public final TextView value;

  /**
   * The local field count goes straight to ViewDataBinding, which subclasses use to size their
   * observed-field tracking. The two view references are stored as given.
   */
  protected TextWithInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView btnInfo, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.value = value;
  }

  @NonNull
  public static TextWithInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextWithInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextWithInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whatever binding ViewDataBinding associates with text_with_info_view is cast here. A binding
    // of another type would make the cast throw ClassCastException.
    return (TextWithInfoViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_with_info_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextWithInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the form above, but with a null parent and attachToRoot false, so the root comes back
    // detached.
    return (TextWithInfoViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_with_info_view, null, false, component);
  }

  public static TextWithInfoViewBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextWithInfoViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from text_with_info_view. The layout id is passed so
    // ViewDataBinding can pick the matching binding class for it.
    return (TextWithInfoViewBinding)bind(component, view, R.layout.text_with_info_view);
  }
}
