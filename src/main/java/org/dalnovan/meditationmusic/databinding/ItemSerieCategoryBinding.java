/*
 * Base binding for the item_serie_category layout that holds its five views and the bindable item.
 * The static inflate and bind helpers return this type for a freshly inflated or an existing view.
 * Callers inflate or bind, then call setItem, and the concrete subclass decides how the item
 * reaches the views.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.model.SeriesCategoryModel;

public abstract class ItemSerieCategoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvCategoryListItemMain;

  @NonNull
  public final CardView cvViewAll;

  @NonNull
  public final RelativeLayout rlCategoryListItemMain;

  @NonNull
  public final RecyclerView rvSubCatList;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Last model passed to setItem; getItem returns it, and the subclass reads it while rebinding.
   */
  @Bindable
  protected SeriesCategoryModel mItem;

  protected ItemSerieCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvCategoryListItemMain, CardView cvViewAll, RelativeLayout rlCategoryListItemMain,
      RecyclerView rvSubCatList, TextView tvCategoryName) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCategoryListItemMain = cvCategoryListItemMain;
    this.cvViewAll = cvViewAll;
    this.rlCategoryListItemMain = rlCategoryListItemMain;
    this.rvSubCatList = rvSubCatList;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * Implementations store the model and schedule a rebind rather than writing to the views at
   * once.
   */
  public abstract void setItem(@Nullable SeriesCategoryModel item);

  @Nullable
  public SeriesCategoryModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSerieCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSerieCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerieCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params to the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return (ItemSerieCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_serie_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSerieCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so no container layout params are applied.
    return (ItemSerieCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_serie_category, null, false, bindingComponent);
  }

  public static ItemSerieCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSerieCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated item_serie_category view instead of inflating a new one.
    return (ItemSerieCategoryBinding)bind(bindingComponent, view, R.layout.item_serie_category);
  }
}
