/*
 * Holds typed references to twelve child views of a subscription panel whose root is a
 * RelativeLayout: three LinearLayouts, one CardView and eight TextViews. inflate builds the layout
 * without attaching it, optionally adds it to the given parent, then calls bind. bind looks up
 * each child by id in declaration order and builds the binding only when all twelve are found.
 * Otherwise it throws a NullPointerException that names the first id not found.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;

public final class SubscriptionBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and, once bind has returned, non-null, because bind throws
   * rather than build a binding with a missing view.
   */
  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final CardView svPriceContainer;

  @NonNull
  public final TextView tvAnualPrice;

  @NonNull
  public final TextView tvBottomViewButtonText;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvSubscriptionNote;

  @NonNull
  public final TextView tvTermsCond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTracks;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it
   * against null.
   */
  private SubscriptionBottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll5,
      @NonNull CardView svPriceContainer, @NonNull TextView tvAnualPrice,
      @NonNull TextView tvBottomViewButtonText, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRestorePurchase, @NonNull TextView tvSubscriptionNote,
      @NonNull TextView tvTermsCond, @NonNull TextView tvTitle, @NonNull TextView tvTracks) {
    this.rootView = rootView;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll5 = ll5;
    this.svPriceContainer = svPriceContainer;
    this.tvAnualPrice = tvAnualPrice;
    this.tvBottomViewButtonText = tvBottomViewButtonText;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvSubscriptionNote = tvSubscriptionNote;
    this.tvTermsCond = tvTermsCond;
    this.tvTitle = tvTitle;
    this.tvTracks = tvTracks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to a hierarchy
    // before the panel appears.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false is always passed to the inflater, and attaching happens by hand below.
    // That means attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.subscription_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBottomViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup stores its id before searching. A failed search breaks out with id still naming
    // that view, and later lookups are skipped.
    missingId: {
      id = R.id.ll_2;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null if none matches. The null checks rely on that result.
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      // svPriceContainer is looked up as a CardView. If the view with this id is of another type,
      // the assignment fails with ClassCastException rather than taking the missing-view path.
      id = R.id.sv_price_container;
      CardView svPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (svPriceContainer == null) {
        break missingId;
      }

      id = R.id.tv_anual_price;
      TextView tvAnualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnualPrice == null) {
        break missingId;
      }

      id = R.id.tv_bottom_view_button_text;
      TextView tvBottomViewButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomViewButtonText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_restore_purchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tv_subscription_note;
      TextView tvSubscriptionNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionNote == null) {
        break missingId;
      }

      id = R.id.tv_terms_cond;
      TextView tvTermsCond = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tracks;
      TextView tvTracks = ViewBindings.findChildViewById(rootView, id);
      if (tvTracks == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed. The cast also requires the root to
      // be a RelativeLayout.
      return new SubscriptionBottomViewBinding((RelativeLayout) rootView, ll2, ll3, ll5,
          svPriceContainer, tvAnualPrice, tvBottomViewButtonText, tvPrivacyPolicy,
          tvRestorePurchase, tvSubscriptionNote, tvTermsCond, tvTitle, tvTracks);
    }
    // Turns the numeric id into its resource name for the exception message. If the name cannot be
    // found, getResourceName throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
