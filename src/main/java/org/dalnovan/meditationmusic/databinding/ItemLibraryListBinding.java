/*
 * Declares the binding for one row of the library list. It holds ten view references from the
 * item_library_list layout and three bindable values: the LibrarySeries item, a subscription flag
 * and a playback state. ItemLibraryListBindingImpl implements the abstract setters, and its
 * executeBindings turns the three values into the titles, colors, footer background, badges and
 * playback status of these views. The static inflate and bind methods are the entry points, and
 * every one ends in a call that names item_library_list.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.model.LibrarySeries;
import org.dalnovan.meditationmusic.player.PlayBackState;

public abstract class ItemLibraryListBinding extends ViewDataBinding {
  /**
   * Root card of the row; the Impl tints its background from the item's subCategoryColor string.
   */
  @NonNull
  public final MaterialCardView cvMainContainer;

  @NonNull
  public final CardView cvSeriesSubCat;

  /**
   * The Impl shows or hides ivNew and ivPremium: ivNew follows item.isNew, while ivPremium needs a
   * premium item and no subscription.
   */
  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPremium;

  /**
   * This view, ivSingle, cvSeriesSubCat and tvSeriesSubCat are located by view id and get no bound
   * values in the Impl.
   */
  @NonNull
  public final ImageView ivSeriesHeaderImage;

  @NonNull
  public final ImageView ivSingle;

  /**
   * Its background switches between the premium and regular footer drawables according to
   * item.isPremium.
   */
  @NonNull
  public final ConstraintLayout llBtmBackground;

  @NonNull
  public final TextView tvSeriesSubCat;

  @NonNull
  public final TextView tvSeriesSubTitle;

  @NonNull
  public final TextView tvSeriesTitle;

  /**
   * A null value counts as not subscribed, because the Impl unboxes it to false.
   */
  @Bindable
  protected Boolean mIsSubscribed;

  @Bindable
  protected LibrarySeries mItem;

  /**
   * In the Impl, only Playing and Paused make the playback status card visible.
   */
  @Bindable
  protected PlayBackState mPlaybackState;

  protected ItemLibraryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvMainContainer,
      CardView cvSeriesSubCat, ImageView ivNew, ImageView ivPremium,
      ImageView ivSeriesHeaderImage, ImageView ivSingle,
      ConstraintLayout llBtmBackground, TextView tvSeriesSubCat,
      TextView tvSeriesSubTitle, TextView tvSeriesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMainContainer = cvMainContainer;
    this.cvSeriesSubCat = cvSeriesSubCat;
    this.ivNew = ivNew;
    this.ivPremium = ivPremium;
    this.ivSeriesHeaderImage = ivSeriesHeaderImage;
    this.ivSingle = ivSingle;
    this.llBtmBackground = llBtmBackground;
    this.tvSeriesSubCat = tvSeriesSubCat;
    this.tvSeriesSubTitle = tvSeriesSubTitle;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  public abstract void setIsSubscribed(Boolean isSubscribed);

  public Boolean getIsSubscribed() {
    return mIsSubscribed;
  }

  public abstract void setItem(LibrarySeries item);

  public LibrarySeries getItem() {
    return mItem;
  }

  public abstract void setPlaybackState(PlayBackState playbackState);

  public PlayBackState getPlaybackState() {
    return mPlaybackState;
  }

  @NonNull
  public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLibraryListBinding>inflateInternal(inflater, R.layout.item_library_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLibraryListBinding>inflateInternal(inflater, R.layout.item_library_list, null, false, component);
  }

  public static ItemLibraryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLibraryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLibraryListBinding)bind(component, view, R.layout.item_library_list);
  }
}
