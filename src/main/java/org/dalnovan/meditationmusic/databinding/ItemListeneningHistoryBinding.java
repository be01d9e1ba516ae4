/*
 * Declares the binding for a listening-history row. It holds twelve view references from the
 * item_listenening_history layout, one of them a nested ButtonCloseBinding, and two bindable
 * values: a ListeningHistoryItem and an edit-mode flag. Callers create it with inflate, or wrap an
 * existing view with bind, then supply values through setItem and setIsEditMode, which a subclass
 * implements. getItem and getIsEditMode read back the protected fields those setters store.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mm.equalizer.EqualizerView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.feature.history.entity.ListeningHistoryItem;

public abstract class ItemListeneningHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnOpenSerieDetails;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cvCatName;

  @NonNull
  public final MaterialCardView cvPhotoContainer;

  /**
   * Typed as com.mm.equalizer.EqualizerView, so that class must be on the classpath for this
   * binding to load.
   */
  @NonNull
  public final EqualizerView equalizer;

  @NonNull
  public final ImageView ivTrackPhoto;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the binding object of a nested layout rather than a View. Reach its views through that
   * binding's own fields; the constructor receives it already built.
   */
  @NonNull
  public final ButtonCloseBinding remove;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLastPlayed;

  @NonNull
  public final TextView tvSeriesName;

  /**
   * Boxed Boolean, so it stays null until setIsEditMode is called, and getIsEditMode can return
   * null.
   */
  @Bindable
  protected Boolean mIsEditMode;

  @Bindable
  protected ListeningHistoryItem mItem;

  /**
   * _localFieldCount is handed to ViewDataBinding, and the twelve view arguments are stored in the
   * order the fields are declared.
   */
  protected ItemListeneningHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnOpenSerieDetails, MaterialCardView card,
      MaterialCardView cvCatName,
      MaterialCardView cvPhotoContainer,
      EqualizerView equalizer, ImageView ivTrackPhoto, ProgressBar progressBar,
      ButtonCloseBinding remove, TextView tvCatName, TextView tvDescription, TextView tvLastPlayed,
      TextView tvSeriesName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenSerieDetails = btnOpenSerieDetails;
    this.card = card;
    this.cvCatName = cvCatName;
    this.cvPhotoContainer = cvPhotoContainer;
    this.equalizer = equalizer;
    this.ivTrackPhoto = ivTrackPhoto;
    this.progressBar = progressBar;
    this.remove = remove;
    this.tvCatName = tvCatName;
    this.tvDescription = tvDescription;
    this.tvLastPlayed = tvLastPlayed;
    this.tvSeriesName = tvSeriesName;
  }

  public abstract void setIsEditMode(Boolean isEditMode);

  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setItem(ListeningHistoryItem item);

  public ListeningHistoryItem getItem() {
    return mItem;
  }

  /**
   * Goes through the deprecated two-argument overload, which inflates with no parent and
   * attachToRoot false.
   */
  @NonNull
  public static ItemListeneningHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated row is added to root.
   */
  @NonNull
  public static ItemListeneningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListeneningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListeneningHistoryBinding>inflateInternal(inflater, R.layout.item_listenening_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemListeneningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListeneningHistoryBinding>inflateInternal(inflater, R.layout.item_listenening_history, null, false, component);
  }

  public static ItemListeneningHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for the item_listenening_history layout on an existing view to this
   * type.
   */
  @Deprecated
  public static ItemListeneningHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListeneningHistoryBinding)bind(component, view, R.layout.item_listenening_history);
  }
}
