/*
 * Declares the data-binding base for a breathe-details list item. It exposes the card, frame,
 * relative layout, item RecyclerView and name TextView, and holds a bindable BreatheDetailsType
 * item. Subclasses decide how setItem updates the views. Every inflate and bind overload ends in a
 * ViewDataBinding call for layout item_breathe_details, using DataBindingUtil's default component
 * when none is passed.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType;

public abstract class ItemBreatheDetailsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cvBackground;

    @NonNull
    public final FrameLayout cvCategoryListItemMain;

    @NonNull
    public final RelativeLayout rlCategoryListItemMain;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final TextView tvCategoryName;

    /**
     * Written by the subclass's setItem and returned by getItem; may be null.
     */
    @Bindable
    protected BreatheDetailsType mItem;

    /**
     * _localFieldCount is how many observables the subclass tracks; the view arguments come from
     * the subclass's mapped bindings array.
     */
    protected ItemBreatheDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cvBackground, FrameLayout cvCategoryListItemMain,
            RelativeLayout rlCategoryListItemMain, RecyclerView rvItems,
            TextView tvCategoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvBackground = cvBackground;
        this.cvCategoryListItemMain = cvCategoryListItemMain;
        this.rlCategoryListItemMain = rlCategoryListItemMain;
        this.rvItems = rvItems;
        this.tvCategoryName = tvCategoryName;
    }

    /**
     * Implementations store the item, mark it dirty and schedule a rebind.
     */
    public abstract void setItem(@Nullable BreatheDetailsType item);

    @Nullable
    public BreatheDetailsType getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBreatheDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component-taking overload with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBreatheDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBreatheDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it.
        return ViewDataBinding.<ItemBreatheDetailsBinding>inflateInternal(inflater, R.layout.item_breathe_details, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemBreatheDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemBreatheDetailsBinding>inflateInternal(inflater, R.layout.item_breathe_details, null, false, component);
    }

    public static ItemBreatheDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBreatheDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of item_breathe_details.
        return (ItemBreatheDetailsBinding) bind(component, view, R.layout.item_breathe_details);
    }
}
