/*
 * Binds the fragment_premium_membership layout, rooted at a RelativeLayout, to typed fields. The
 * inflate overloads inflate unattached, optionally add the root to the parent, then call bind.
 * bind checks seven ids in order. The subscription_bottom_view id is wrapped in its own nested
 * binding, so that part of the screen is reached through a second binding object. The first
 * missing id ends the search with a NullPointerException carrying its resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

/**
 * The private constructor means bind is the only way to obtain an instance.
 */
public final class FragmentPremiumMembershipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods here, unlike cvTryNSubscribe which is
   * a CardView.
   */
  @NonNull
  public final View cvClose;

  @NonNull
  public final CardView cvTryNSubscribe;

  @NonNull
  public final ImageView ivTryNSubcIcon;

  @NonNull
  public final LinearLayout rlTryNSubc;

  /**
   * Holds a nested binding rather than a raw view. Its child views are reached through this
   * object's own fields.
   */
  @NonNull
  public final SubscriptionBottomViewBinding subscriptionBottomView;

  @NonNull
  public final ImageView topView;

  @NonNull
  public final TextView tvTryNSubc;

  private FragmentPremiumMembershipBinding(@NonNull RelativeLayout rootView, @NonNull View cvClose,
      @NonNull CardView cvTryNSubscribe, @NonNull ImageView ivTryNSubcIcon,
      @NonNull LinearLayout rlTryNSubc,
      @NonNull SubscriptionBottomViewBinding subscriptionBottomView, @NonNull ImageView topView,
      @NonNull TextView tvTryNSubc) {
    this.rootView = rootView;
    this.cvClose = cvClose;
    this.cvTryNSubscribe = cvTryNSubscribe;
    this.ivTryNSubcIcon = ivTryNSubcIcon;
    this.rlTryNSubc = rlTryNSubc;
    this.subscriptionBottomView = subscriptionBottomView;
    this.topView = topView;
    this.tvTryNSubc = tvTryNSubc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching. If attachToParent is true and parent is null,
    // addView throws before bind runs.
    View root = inflater.inflate(R.layout.fragment_premium_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumMembershipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_close;
      View cvClose = ViewBindings.findChildViewById(rootView, id);
      if (cvClose == null) {
        break missingId;
      }

      id = R.id.cv_try_n_subscribe;
      CardView cvTryNSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (cvTryNSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_try_n_subc_icon;
      ImageView ivTryNSubcIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTryNSubcIcon == null) {
        break missingId;
      }

      id = R.id.rl_try_n_subc;
      LinearLayout rlTryNSubc = ViewBindings.findChildViewById(rootView, id);
      if (rlTryNSubc == null) {
        break missingId;
      }

      id = R.id.subscription_bottom_view;
      // Looked up as a plain View first, so a missing include uses this method's error path and
      // not the nested one.
      View subscriptionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBottomView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before topView and
      // tvTryNSubc are looked up.
      SubscriptionBottomViewBinding binding_subscriptionBottomView = SubscriptionBottomViewBinding.bind(subscriptionBottomView);

      id = R.id.topView;
      ImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_try_n_subc;
      TextView tvTryNSubc = ViewBindings.findChildViewById(rootView, id);
      if (tvTryNSubc == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a RelativeLayout, even
      // though every lookup succeeded.
      return new FragmentPremiumMembershipBinding((RelativeLayout) rootView, cvClose,
          cvTryNSubscribe, ivTryNSubcIcon, rlTryNSubc, binding_subscriptionBottomView, topView,
          tvTryNSubc);
    }
    // Only a break reaches here, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
