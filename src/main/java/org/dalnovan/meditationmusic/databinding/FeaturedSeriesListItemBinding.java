/*
 * Binds the views of the featured_series_list_item layout to typed fields, so callers use them
 * without looking up ids. inflate creates the layout and hands its root to bind. bind looks up
 * fifteen child views by id, uses the root itself as the sixteenth, and passes them all to the
 * private constructor. The lookup stops at the first absent view and throws with that view's
 * resource name, so each looked-up field of a returned binding is non-null. getRoot returns the
 * layout's outer RelativeLayout.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.equalizer.EqualizerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.view.AspectRatioImageView;

public final class FeaturedSeriesListItemBinding implements ViewBinding {
  /**
   * This is the layout's outermost view; the same object is also exposed as rlSeriesListItemMain.
   */
  private final RelativeLayout rootView;

  public final CardView cvPremium;

  public final CardView cvSeriesListItemMain;

  public final CardView cvSeriesSubCat;

  public final EqualizerView equalizer;

  public final ImageView ivNew;

  public final ImageView ivPremium;

  public final AspectRatioImageView ivSeriesImage;

  public final ImageView ivSingle;

  public final LinearLayout llRow1;

  public final AVLoadingIndicatorView pbBuffering;

  public final RelativeLayout rlBtmBackground;

  /**
   * This field is not looked up by id. bind casts the root view into it, so it is always the same
   * object that getRoot() returns.
   */
  public final RelativeLayout rlSeriesListItemMain;

  public final TextView tvPause;

  public final TextView tvSeriesSubCat;

  public final TextView tvSeriesSubTitle;

  public final TextView tvSeriesTitle;

  private FeaturedSeriesListItemBinding(RelativeLayout rootView,
      CardView cvPremium, CardView cvSeriesListItemMain,
      CardView cvSeriesSubCat, EqualizerView equalizer, ImageView ivNew,
      ImageView ivPremium, AspectRatioImageView ivSeriesImage,
      ImageView ivSingle, LinearLayout llRow1,
      AVLoadingIndicatorView pbBuffering, RelativeLayout rlBtmBackground,
      RelativeLayout rlSeriesListItemMain, TextView tvPause,
      TextView tvSeriesSubCat, TextView tvSeriesSubTitle,
      TextView tvSeriesTitle) {
    this.rootView = rootView;
    this.cvPremium = cvPremium;
    this.cvSeriesListItemMain = cvSeriesListItemMain;
    this.cvSeriesSubCat = cvSeriesSubCat;
    this.equalizer = equalizer;
    this.ivNew = ivNew;
    this.ivPremium = ivPremium;
    this.ivSeriesImage = ivSeriesImage;
    this.ivSingle = ivSingle;
    this.llRow1 = llRow1;
    this.pbBuffering = pbBuffering;
    this.rlBtmBackground = rlBtmBackground;
    this.rlSeriesListItemMain = rlSeriesListItemMain;
    this.tvPause = tvPause;
    this.tvSeriesSubCat = tvSeriesSubCat;
    this.tvSeriesSubTitle = tvSeriesSubTitle;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached.
   */
  public static FeaturedSeriesListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call throws at parent.addView.
   */
  public static FeaturedSeriesListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so the returned root is the item
    // view itself and not the parent. parent, when given, still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.featured_series_list_item, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the root is already
      // inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast further down throws ClassCastException for any
   * other type. Views are checked in a fixed order.
   */
  public static FeaturedSeriesListItemBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.cv_premium;
      CardView cvPremium = ViewBindings.findChildViewById(rootView, id);
      if (cvPremium == null) {
        break missingId;
      }

      id = R.id.cv_series_list_item_main;
      CardView cvSeriesListItemMain = ViewBindings.findChildViewById(rootView, id);
      if (cvSeriesListItemMain == null) {
        break missingId;
      }

      id = R.id.cv_series_sub_cat;
      CardView cvSeriesSubCat = ViewBindings.findChildViewById(rootView, id);
      if (cvSeriesSubCat == null) {
        break missingId;
      }

      id = R.id.equalizer;
      EqualizerView equalizer = ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.iv_series_image;
      AspectRatioImageView ivSeriesImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesImage == null) {
        break missingId;
      }

      id = R.id.iv_single;
      ImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSingle == null) {
        break missingId;
      }

      id = R.id.ll_row_1;
      LinearLayout llRow1 = ViewBindings.findChildViewById(rootView, id);
      if (llRow1 == null) {
        break missingId;
      }

      id = R.id.pb_buffering;
      AVLoadingIndicatorView pbBuffering = ViewBindings.findChildViewById(rootView, id);
      if (pbBuffering == null) {
        break missingId;
      }

      id = R.id.rl_btm_background;
      RelativeLayout rlBtmBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBtmBackground == null) {
        break missingId;
      }

      // The cast comes after eleven lookups. A root of the wrong type whose first eleven lookups
      // succeed fails here with ClassCastException instead of the missing-view exception.
      RelativeLayout rlSeriesListItemMain = (RelativeLayout) rootView;

      id = R.id.tv_pause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_series_sub_cat;
      TextView tvSeriesSubCat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesSubCat == null) {
        break missingId;
      }

      id = R.id.tv_series_sub_title;
      TextView tvSeriesSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_series_title;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups found a view.
      return new FeaturedSeriesListItemBinding((RelativeLayout) rootView, cvPremium,
          cvSeriesListItemMain, cvSeriesSubCat, equalizer, ivNew, ivPremium, ivSeriesImage,
          ivSingle, llRow1, pbBuffering, rlBtmBackground, rlSeriesListItemMain, tvPause,
          tvSeriesSubCat, tvSeriesSubTitle, tvSeriesTitle);
    }
    // For example, if iv_new is absent, the first four lookups succeed, id is left at R.id.iv_new,
    // and the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
