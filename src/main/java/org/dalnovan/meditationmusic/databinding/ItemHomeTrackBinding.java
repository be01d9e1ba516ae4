/*
 * Abstract binding for the home track item layout: it holds final references to fifteen views,
 * three bindable inputs (subscription flag, track entity and section) and static factories. The
 * inflate and bind methods pass R.layout.item_home_track to the library, which returns the
 * concrete binding for that layout. The abstract setters are implemented in
 * ItemHomeTrackBindingImpl, and the getters only return the last value a setter stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity;
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section;
import org.dalnovan.meditationmusic.ui.view.AspectRatioImageView;
import org.dalnovan.meditationmusic.ui.view.PlayStateView;

public abstract class ItemHomeTrackBinding extends ViewDataBinding {
  /**
   * View references are assigned once, in the constructor, from the views the concrete class maps,
   * and are annotated non-null.
   */
  @NonNull
  public final ImageView btnOpenSerieDetails;

  @NonNull
  public final MaterialCardView cv;

  @NonNull
  public final MaterialCardView cvDownloadStatus;

  @NonNull
  public final MaterialCardView cvDuration;

  @NonNull
  public final MaterialCardView cvLeftContainer;

  @NonNull
  public final MaterialCardView cvSeriesSubCat;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final FrameLayout ivDuration;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final AspectRatioImageView ivTrackPhoto;

  @NonNull
  public final PlayStateView playStateView;

  @NonNull
  public final MaterialTextView tvDuration;

  @NonNull
  public final TextView tvSeriesSubCat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrackDesc;

  @Bindable
  protected Boolean mIsSubscribed;

  @Bindable
  protected TrackEntity mItem;

  @Bindable
  protected Section.Tracks mSection;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments are positional, so
   * each must arrive in this order to land in the field of the same name.
   */
  protected ItemHomeTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnOpenSerieDetails, MaterialCardView cv, MaterialCardView cvDownloadStatus,
      MaterialCardView cvDuration, MaterialCardView cvLeftContainer,
      MaterialCardView cvSeriesSubCat, ImageView ivDownloadStatus, FrameLayout ivDuration,
      ImageView ivPremium, AspectRatioImageView ivTrackPhoto, PlayStateView playStateView,
      MaterialTextView tvDuration, TextView tvSeriesSubCat, TextView tvTitle, TextView tvTrackDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenSerieDetails = btnOpenSerieDetails;
    this.cv = cv;
    this.cvDownloadStatus = cvDownloadStatus;
    this.cvDuration = cvDuration;
    this.cvLeftContainer = cvLeftContainer;
    this.cvSeriesSubCat = cvSeriesSubCat;
    this.ivDownloadStatus = ivDownloadStatus;
    this.ivDuration = ivDuration;
    this.ivPremium = ivPremium;
    this.ivTrackPhoto = ivTrackPhoto;
    this.playStateView = playStateView;
    this.tvDuration = tvDuration;
    this.tvSeriesSubCat = tvSeriesSubCat;
    this.tvTitle = tvTitle;
    this.tvTrackDesc = tvTrackDesc;
  }

  /**
   * ItemHomeTrackBindingImpl marks the view dirty for this setter and setItem, but its setSection
   * only stores the value.
   */
  public abstract void setIsSubscribed(@Nullable Boolean IsSubscribed);

  public abstract void setItem(@Nullable TrackEntity Item);

  public abstract void setSection(@Nullable Section.Tracks Section);

  /**
   * Returns null until the matching setter has been called.
   */
  @Nullable
  public Boolean getIsSubscribed() {
    return mIsSubscribed;
  }

  @Nullable
  public TrackEntity getItem() {
    return mItem;
  }

  @Nullable
  public Section.Tracks getSection() {
    return mSection;
  }

  @NonNull
  public static ItemHomeTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home_track and returns it as this binding type.
    return ViewDataBinding.<ItemHomeTrackBinding>inflateInternal(inflater, R.layout.item_home_track, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTrackBinding>inflateInternal(inflater, R.layout.item_home_track, null, false, component);
  }

  public static ItemHomeTrackBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_home_track, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTrackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTrackBinding)bind(component, view, R.layout.item_home_track);
  }
}
