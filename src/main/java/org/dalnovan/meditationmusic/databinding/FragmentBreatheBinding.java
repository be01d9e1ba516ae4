/*
 * Holds direct references to the ten views of the breathe screen layout plus one bindable
 * BreatheDto item, and offers the static entry points that create a binding, either by inflating
 * R.layout.fragment_breathe or by wrapping a view already inflated from it. Each non-deprecated
 * factory forwards to a deprecated overload with DataBindingUtil's default component, and those
 * overloads call into ViewDataBinding. Setting the item is left to a concrete subclass, while
 * getItem returns whatever mItem currently holds.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto;
import org.dalnovan.meditationmusic.ui.fragments.settings.MeditativeCollapsingToolbarLayout;

public abstract class FragmentBreatheBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView bgImagePlaceholder;

  @NonNull
  public final CardView cvBreathe;

  @NonNull
  public final ImageView ivBreathe;

  @NonNull
  public final RecyclerView recyclerViewBreatheDetails;

  @NonNull
  public final LinearLayout rlBreath;

  @NonNull
  public final MeditativeCollapsingToolbarLayout settingsCollapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout settingsCoordinator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBreathe;

  /**
   * Written by the subclass's setItem and read by getItem; null until an item is set.
   */
  @Bindable
  protected BreatheDto mItem;

  /**
   * Receives views the subclass has already resolved and keeps them in final fields;
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected FragmentBreatheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView bgImagePlaceholder, CardView cvBreathe, ImageView ivBreathe,
      RecyclerView recyclerViewBreatheDetails, LinearLayout rlBreath,
      MeditativeCollapsingToolbarLayout settingsCollapsingToolbarLayout,
      CoordinatorLayout settingsCoordinator, MaterialToolbar toolbar, TextView tvBreathe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bgImagePlaceholder = bgImagePlaceholder;
    this.cvBreathe = cvBreathe;
    this.ivBreathe = ivBreathe;
    this.recyclerViewBreatheDetails = recyclerViewBreatheDetails;
    this.rlBreath = rlBreath;
    this.settingsCollapsingToolbarLayout = settingsCollapsingToolbarLayout;
    this.settingsCoordinator = settingsCoordinator;
    this.toolbar = toolbar;
    this.tvBreathe = tvBreathe;
  }

  /**
   * Implementations take the item, null included, and schedule a rebind so the bound views pick up
   * its values.
   */
  public abstract void setItem(@Nullable BreatheDto item);

  @Nullable
  public BreatheDto getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; when attachToRoot is true the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the breathe layout and returns the binding for it, cast to this
    // type.
    return ViewDataBinding.<FragmentBreatheBinding>inflateInternal(inflater, R.layout.fragment_breathe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBreatheBinding>inflateInternal(inflater, R.layout.fragment_breathe, null, false, component);
  }

  public static FragmentBreatheBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the breathe layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBreatheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.fragment_breathe, since the base
    // bind resolves the binding from that layout id.
    return (FragmentBreatheBinding)bind(component, view, R.layout.fragment_breathe);
  }
}
