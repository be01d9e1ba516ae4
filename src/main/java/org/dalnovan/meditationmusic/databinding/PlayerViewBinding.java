/*
 * Abstract binding for the player_view layout, extending the data-binding library's
 * ViewDataBinding. It holds typed references to the layout's views plus two bindable variables: a
 * media item and a nullable loading flag. The setters for those variables are abstract, so a
 * subclass decides how a new value is stored and pushed to the views. The getters here only return
 * the protected fields. Every static factory goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.player_view. When the caller gives no component, the factory
 * passes DataBindingUtil.getDefaultComponent().
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.media3.ui.LegacyPlayerControlView;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.model.MmMediaItem;
import org.dalnovan.meditationmusic.ui.view.AspectRatioImageView;
import org.dalnovan.meditationmusic.ui.view.LoadingView;

public abstract class PlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddToFav;

  @NonNull
  public final MaterialButton btnAutoLoop;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnTimer;

  @NonNull
  public final ConstraintLayout clContentBelowImage;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final CircularProgressBar cpbProgressTrackScreen;

  @NonNull
  public final MaterialCardView cvError;

  @NonNull
  public final MaterialCardView cvTrackPhoto2;

  @NonNull
  public final FrameLayout downloadContainer;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final PlayerView exoVideoView;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final ImageView ivReplay2;

  @NonNull
  public final AspectRatioImageView ivTrackPhoto2;

  /**
   * Both this and topView are typed as LegacyPlayerControlView, so the layout holds two separate
   * control views of the same class.
   */
  @NonNull
  public final LegacyPlayerControlView playerControlView;

  @NonNull
  public final FrameLayout playerControlViewContainer;

  @NonNull
  public final LoadingView progressBar;

  @NonNull
  public final LinearLayout replayContainer;

  @NonNull
  public final LinearLayout rlBtmContainer2;

  @NonNull
  public final RelativeLayout rlDownloading;

  @NonNull
  public final LegacyPlayerControlView topView;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTrackDesc;

  @NonNull
  public final TextView tvTrackName2;

  @Bindable
  protected MmMediaItem mMediaItem;

  /**
   * A boxed Boolean, so besides true and false it can be null. That is the value getIsLoading
   * returns before any value is stored.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding, which uses the
   * field count to size its tracking of observable variables. The remaining arguments are copied
   * one to one into the final view fields.
   */
  protected PlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddToFav, MaterialButton btnAutoLoop, MaterialButton btnDownload,
      MaterialButton btnTimer, ConstraintLayout clContentBelowImage, ConstraintLayout contentView,
      CircularProgressBar cpbProgressTrackScreen, MaterialCardView cvError,
      MaterialCardView cvTrackPhoto2, FrameLayout downloadContainer, LinearLayout dragView,
      MaterialTextView errorMessage, PlayerView exoVideoView, ImageView ivDownloadStatus,
      ImageView ivReplay2, AspectRatioImageView ivTrackPhoto2,
      LegacyPlayerControlView playerControlView, FrameLayout playerControlViewContainer,
      LoadingView progressBar, LinearLayout replayContainer, LinearLayout rlBtmContainer2,
      RelativeLayout rlDownloading, LegacyPlayerControlView topView, TextView tvReplay,
      TextView tvTrackDesc, TextView tvTrackName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToFav = btnAddToFav;
    this.btnAutoLoop = btnAutoLoop;
    this.btnDownload = btnDownload;
    this.btnTimer = btnTimer;
    this.clContentBelowImage = clContentBelowImage;
    this.contentView = contentView;
    this.cpbProgressTrackScreen = cpbProgressTrackScreen;
    this.cvError = cvError;
    this.cvTrackPhoto2 = cvTrackPhoto2;
    this.downloadContainer = downloadContainer;
    this.dragView = dragView;
    this.errorMessage = errorMessage;
    this.exoVideoView = exoVideoView;
    this.ivDownloadStatus = ivDownloadStatus;
    this.ivReplay2 = ivReplay2;
    this.ivTrackPhoto2 = ivTrackPhoto2;
    this.playerControlView = playerControlView;
    this.playerControlViewContainer = playerControlViewContainer;
    this.progressBar = progressBar;
    this.replayContainer = replayContainer;
    this.rlBtmContainer2 = rlBtmContainer2;
    this.rlDownloading = rlDownloading;
    this.topView = topView;
    this.tvReplay = tvReplay;
    this.tvTrackDesc = tvTrackDesc;
    this.tvTrackName2 = tvTrackName2;
  }

  /**
   * Abstract, so what happens to the view tree when a media item is set depends on the subclass.
   * getMediaItem reflects the new value only if that implementation assigns mMediaItem.
   */
  public abstract void setMediaItem(@Nullable MmMediaItem mediaItem);

  @Nullable
  public MmMediaItem getMediaItem() {
    return mMediaItem;
  }

  /**
   * Accepts null as well as true and false. As with setMediaItem, getIsLoading sees the value only
   * if the implementation stores it in mIsLoading.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with the library's default component, which leaves the view
    // detached because no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument ViewBinding-style overload elsewhere, but the work is done by the
    // deprecated four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates player_view into root according to attachToRoot and returns the
    // binding. The explicit type argument makes the result a PlayerViewBinding without a cast.
    return ViewDataBinding.<PlayerViewBinding>inflateInternal(inflater, R.layout.player_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the result's root view is detached.
    return ViewDataBinding.<PlayerViewBinding>inflateInternal(inflater, R.layout.player_view, null, false, component);
  }

  public static PlayerViewBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind with the layout ID returns the library's general binding
    // type, and this cast narrows it to PlayerViewBinding.
    return (PlayerViewBinding)bind(component, view, R.layout.player_view);
  }
}
