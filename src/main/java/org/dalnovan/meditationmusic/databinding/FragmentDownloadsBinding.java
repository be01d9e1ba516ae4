/*
 * Ties the downloads screen layout to a DownloadsFragmentViewModel, keeping references to the app
 * bar, collapsing toolbar, toolbar, unlock card, count and upgrade texts, the downloads list and a
 * nested binding for the empty-state message. Static inflate and bind methods create it from
 * fragment_downloads, the non-deprecated ones supplying DataBindingUtil's default component before
 * delegating to the deprecated ones. setViewModel is left to a concrete subclass, and getViewModel
 * returns whatever mViewModel holds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragmentViewModel;
import org.dalnovan.meditationmusic.ui.fragments.settings.MeditativeCollapsingToolbarLayout;

public abstract class FragmentDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView btnUnlockDownloads;

  @NonNull
  public final MeditativeCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A binding of an included layout rather than a plain view, so the empty-state views are reached
   * through it.
   */
  @NonNull
  public final EmptyMsgForDownloadsBinding emptyView;

  @NonNull
  public final RecyclerView rvDownloadsList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTotalNoOfDown;

  @NonNull
  public final TextView tvUpgradeToPremium;

  @Bindable
  protected DownloadsFragmentViewModel mViewModel;

  /**
   * Takes the views already found by the subclass; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected FragmentDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialCardView btnUnlockDownloads,
      MeditativeCollapsingToolbarLayout collapsingToolbarLayout,
      EmptyMsgForDownloadsBinding emptyView, RecyclerView rvDownloadsList,
      MaterialToolbar toolbar, TextView tvTotalNoOfDown, TextView tvUpgradeToPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnUnlockDownloads = btnUnlockDownloads;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emptyView = emptyView;
    this.rvDownloadsList = rvDownloadsList;
    this.toolbar = toolbar;
    this.tvTotalNoOfDown = tvTotalNoOfDown;
    this.tvUpgradeToPremium = tvUpgradeToPremium;
  }

  /**
   * Implemented by a subclass; null is accepted.
   */
  public abstract void setViewModel(@Nullable DownloadsFragmentViewModel viewModel);

  @Nullable
  public DownloadsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_downloads and returns its binding, cast to this class.
    return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, with the caller's component passed through.
    return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, null, false, component);
  }

  public static FragmentDownloadsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_downloads, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of fragment_downloads, since the base bind resolves
    // the binding from that layout id.
    return (FragmentDownloadsBinding)bind(component, view, R.layout.fragment_downloads);
  }
}
