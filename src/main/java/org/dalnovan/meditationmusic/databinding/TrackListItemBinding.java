/*
 * Declares the view references and bound variables for the track list item layout, along with
 * static helpers that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.track_list_item, and uses the default
 * component when none is given. A subclass fills the view fields through the constructor and
 * implements the two setters, which store the variable and schedule a rebind; the getters only
 * return the stored field.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity;
import org.dalnovan.meditationmusic.ui.view.PlayStateView;

/**
 * Abstract because the two setters and the view updates come from a subclass; callers get an
 * instance through inflate or bind.
 */
public abstract class TrackListItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar cpbProgress;

  @NonNull
  public final MaterialCardView cvImageContainer;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final ImageView ivExclusiveStar;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivGiftCrown;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivTrackPhoto;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final MaterialCardView outerCard;

  @NonNull
  public final PlayStateView playStateView;

  @NonNull
  public final RelativeLayout rlDownloadBtnContainer;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final MaterialCardView svMainContainer;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final TextView tvExclusiveText;

  @NonNull
  public final TextView tvTrackDesc;

  @NonNull
  public final TextView tvTrackName;

  @NonNull
  public final TextView tvVersionString;

  @NonNull
  public final View viewDivider;

  /**
   * Stays null until setIsTrackLocked is called; the subclass treats null as false when it binds,
   * so the unlocked look is shown.
   */
  @Bindable
  protected Boolean mIsTrackLocked;

  /**
   * Stays null until setTrack is called; with null, the track-driven views get null text and the
   * default heart and card icons.
   */
  @Bindable
  protected TrackEntity mTrack;

  /**
   * The view arguments arrive already cast from the subclass's mapped array, in this parameter
   * order; the local field count goes straight to ViewDataBinding.
   */
  protected TrackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar cpbProgress, MaterialCardView cvImageContainer, ImageView ivDownloadStatus,
      ImageView ivExclusiveStar, ImageView ivFav, ImageView ivGiftCrown, ImageView ivPremium,
      ImageView ivTrackPhoto, LinearLayout llBottomContainer, MaterialCardView outerCard,
      PlayStateView playStateView, RelativeLayout rlDownloadBtnContainer, RelativeLayout rlTopContainer,
      MaterialCardView svMainContainer, ConstraintLayout topContent, TextView tvExclusiveText,
      TextView tvTrackDesc, TextView tvTrackName, TextView tvVersionString, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpbProgress = cpbProgress;
    this.cvImageContainer = cvImageContainer;
    this.ivDownloadStatus = ivDownloadStatus;
    this.ivExclusiveStar = ivExclusiveStar;
    this.ivFav = ivFav;
    this.ivGiftCrown = ivGiftCrown;
    this.ivPremium = ivPremium;
    this.ivTrackPhoto = ivTrackPhoto;
    this.llBottomContainer = llBottomContainer;
    this.outerCard = outerCard;
    this.playStateView = playStateView;
    this.rlDownloadBtnContainer = rlDownloadBtnContainer;
    this.rlTopContainer = rlTopContainer;
    this.svMainContainer = svMainContainer;
    this.topContent = topContent;
    this.tvExclusiveText = tvExclusiveText;
    this.tvTrackDesc = tvTrackDesc;
    this.tvTrackName = tvTrackName;
    this.tvVersionString = tvVersionString;
    this.viewDivider = viewDivider;
  }

  /**
   * Implemented by the subclass, which stores the value in mIsTrackLocked, marks it dirty and
   * requests a rebind, so the getter below sees the new value at once.
   */
  public abstract void setIsTrackLocked(@Nullable Boolean isTrackLocked);

  @Nullable
  public Boolean getIsTrackLocked() {
    return mIsTrackLocked;
  }

  /**
   * Same contract as setIsTrackLocked, using mTrack and its own dirty bit.
   */
  public abstract void setTrack(@Nullable TrackEntity track);

  @Nullable
  public TrackEntity getTrack() {
    return mTrack;
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the root is not attached
   * anywhere.
   */
  @NonNull
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent supplies layout params; with attachToRoot false, the caller stays responsible for
   * adding the root to that parent.
   */
  @NonNull
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object; inflateInternal inflates the
    // layout and returns the binding instance for it.
    return ViewDataBinding.<TrackListItemBinding>inflateInternal(inflater, R.layout.track_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TrackListItemBinding>inflateInternal(inflater, R.layout.track_list_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from track_list_item instead of inflating a new one.
   */
  public static TrackListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given the layout id so it can pick the matching binding class; the cast holds only
    // for views inflated from this layout.
    return (TrackListItemBinding)bind(component, view, R.layout.track_list_item);
  }
}
