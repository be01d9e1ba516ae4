/*
 * Declares the data-binding holder for the fragment_profile layout: twenty-two view fields plus
 * one bindable ProfileUseCase variable. Two of the fields, cardDownloads and cardFavorites, are
 * nested ProfileCardBinding objects rather than views. The class is abstract, so a concrete
 * subclass must implement setUseCase. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_profile. Both bind overloads end in the
 * inherited bind for the same layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Placeholder;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.profile.ProfileUseCase;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView btnGoToListeningHistory;

  /**
   * Typed as the same binding class as cardFavorites, so each card exposes its own separate set of
   * card views.
   */
  @NonNull
  public final ProfileCardBinding cardDownloads;

  @NonNull
  public final ProfileCardBinding cardFavorites;

  @NonNull
  public final CardView cvClose;

  @NonNull
  public final MaterialCardView cvGoogle;

  @NonNull
  public final MaterialCardView cvListeningHistory;

  @NonNull
  public final MaterialCardView cvListeningHistoryHeader;

  @NonNull
  public final MaterialCardView cvUserInfo;

  @NonNull
  public final MaterialCardView cvUserInfoHeader;

  @NonNull
  public final FrameLayout div;

  @NonNull
  public final FrameLayout divListHistory;

  @NonNull
  public final ImageView ivHourglass;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final Placeholder phCvAva;

  @NonNull
  public final Placeholder phCvListeningHistory;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView signedInWith;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ProfileUseCase mUseCase;

  /**
   * The first three arguments go straight to ViewDataBinding. The view arguments are stored as
   * given, in parameter order, so the arguments must line up with these fields exactly.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView btnGoToListeningHistory, ProfileCardBinding cardDownloads,
      ProfileCardBinding cardFavorites, CardView cvClose, MaterialCardView cvGoogle,
      MaterialCardView cvListeningHistory, MaterialCardView cvListeningHistoryHeader,
      MaterialCardView cvUserInfo, MaterialCardView cvUserInfoHeader, FrameLayout div,
      FrameLayout divListHistory, ImageView ivHourglass, ImageView ivImage, Placeholder phCvAva,
      Placeholder phCvListeningHistory, MaterialCardView profileCard, NestedScrollView scrollView,
      TextView signedInWith, TextView tvDescription, TextView tvEmail, TextView tvFullName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToListeningHistory = btnGoToListeningHistory;
    this.cardDownloads = cardDownloads;
    this.cardFavorites = cardFavorites;
    this.cvClose = cvClose;
    this.cvGoogle = cvGoogle;
    this.cvListeningHistory = cvListeningHistory;
    this.cvListeningHistoryHeader = cvListeningHistoryHeader;
    this.cvUserInfo = cvUserInfo;
    this.cvUserInfoHeader = cvUserInfoHeader;
    this.div = div;
    this.divListHistory = divListHistory;
    this.ivHourglass = ivHourglass;
    this.ivImage = ivImage;
    this.phCvAva = phCvAva;
    this.phCvListeningHistory = phCvListeningHistory;
    this.profileCard = profileCard;
    this.scrollView = scrollView;
    this.signedInWith = signedInWith;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null. The concrete subclass decides how the value is stored and applied to the views.
   */
  public abstract void setUseCase(@Nullable ProfileUseCase useCase);

  @Nullable
  public ProfileUseCase getUseCase() {
    return mUseCase;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the single-argument form reaches inflateInternal with root null and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to fragment_profile. inflateInternal inflates it and returns
    // the binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Supplies the default component, so callers that never set one get the same binding as the
    // deprecated overload with null logic left to DataBindingUtil.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind works from the given layout id, and the cast assumes the view was
    // inflated from fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
