/*
 * Declares the binding for the view_play_state layout. It holds the equalizer view, the buffering
 * indicator and the bindable playback state that drives them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_play_state, and bind attaches to a view that
 * already exists; the overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Subclasses must implement setPlayBackState, while getPlayBackState just returns whatever
 * mPlayBackState holds.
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

import com.mm.equalizer.EqualizerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.player.PlayBackState;

public abstract class ViewPlayStateBinding extends ViewDataBinding {
  @NonNull
  public final EqualizerView equalizer;

  @NonNull
  public final AVLoadingIndicatorView pbBuffering;

  /**
   * Holds the state last given to setPlayBackState; it is null until a state is set, and null is
   * an allowed value.
   */
  @Bindable
  protected PlayBackState mPlayBackState;

  protected ViewPlayStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualizerView equalizer, AVLoadingIndicatorView pbBuffering) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equalizer = equalizer;
    this.pbBuffering = pbBuffering;
  }

  /**
   * Implementations must store the state and schedule a rebind so the views follow it; null is
   * accepted.
   */
  public abstract void setPlayBackState(@Nullable PlayBackState playBackState);

  @Nullable
  public PlayBackState getPlayBackState() {
    return mPlayBackState;
  }

  @NonNull
  public static ViewPlayStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments have their usual LayoutInflater meaning, and component
    // may be null.
    return ViewDataBinding.<ViewPlayStateBinding>inflateInternal(inflater, R.layout.view_play_state, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ViewPlayStateBinding>inflateInternal(inflater, R.layout.view_play_state, null, false, component);
  }

  public static ViewPlayStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from view_play_state instead of inflating a new one; the
    // result is cast to this type.
    return (ViewPlayStateBinding)bind(component, view, R.layout.view_play_state);
  }
}
