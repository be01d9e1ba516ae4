/*
 * Declares the section-header views and four bindable values: a title, a subtitle, a title text
 * colour held as a String, and a hide-view-all flag. A generated subclass supplies the setters.
 * Each getter returns the last value stored in its protected field, which stays null until a
 * setter assigns it. The non-deprecated inflate and bind factories pass DataBindingUtil's default
 * component to the deprecated overloads, which inflate or bind the item_home_section_list_header
 * layout.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;

public abstract class ItemHomeSectionListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final MaterialCardView cvViewAll;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * The bindable fields are protected so that the subclass setters can assign them and the getters
   * here can read the same storage.
   */
  @Bindable
  protected Boolean mHideViewAll;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  /**
   * The colour is kept as a String, not as a resolved colour int.
   */
  @Bindable
  protected String mTitleTextColor;

  /**
   * The views are resolved by the subclass and passed in once; the fields are final, so they
   * cannot be replaced later.
   */
  protected ItemHomeSectionListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, MaterialCardView cvViewAll,
      LinearLayout llHeader, TextView tvCategoryName, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.cvViewAll = cvViewAll;
    this.llHeader = llHeader;
    this.tvCategoryName = tvCategoryName;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setHideViewAll(@Nullable Boolean hideViewAll);

  @Nullable
  public Boolean getHideViewAll() {
    return mHideViewAll;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitleTextColor(@Nullable String titleTextColor);

  @Nullable
  public String getTitleTextColor() {
    return mTitleTextColor;
  }

  @NonNull
  public static ItemHomeSectionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to inflateInternal along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeSectionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeSectionListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSectionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSectionListHeaderBinding>inflateInternal(inflater, R.layout.item_home_section_list_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeSectionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemHomeSectionListHeaderBinding>inflateInternal(inflater, R.layout.item_home_section_list_header, null, false, component);
  }

  @Deprecated
  public static ItemHomeSectionListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_home_section_list_header.
    return (ItemHomeSectionListHeaderBinding)bind(component, view, R.layout.item_home_section_list_header);
  }
}
