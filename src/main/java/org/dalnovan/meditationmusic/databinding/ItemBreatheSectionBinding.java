/*
 * Abstract data binding for the breathe-section layout that exposes its four views as final
 * fields, which the subclass constructor fills. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_breathe_section layout id.
 * The overloads without a component parameter pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBreatheSectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout cvCategoryListItemMain;
    @NonNull
    public final android.widget.RelativeLayout rlCategoryListItemMain;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLoading;
    @NonNull
    public final android.widget.TextView tvCategoryName;

    protected ItemBreatheSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout cvCategoryListItemMain, android.widget.RelativeLayout rlCategoryListItemMain
        , androidx.recyclerview.widget.RecyclerView rvLoading, android.widget.TextView tvCategoryName
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the superclass
        // keeps the root view and the component.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCategoryListItemMain = cvCategoryListItemMain;
        this.rlCategoryListItemMain = rlCategoryListItemMain;
        this.rvLoading = rvLoading;
        this.tvCategoryName = tvCategoryName;
    }

    @NonNull
    public static ItemBreatheSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBreatheSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // relies on that layout mapping to this class.
        return (ItemBreatheSectionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.dalnovan.meditationmusic.R.layout.item_breathe_section, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBreatheSectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBreatheSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false creates the view tree detached, so it gets no layout
        // params from any parent.
        return (ItemBreatheSectionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.dalnovan.meditationmusic.R.layout.item_breathe_section, null, false, bindingComponent);
    }

    public static ItemBreatheSectionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBreatheSectionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the cast assumes the view was inflated from
        // item_breathe_section.
        return (ItemBreatheSectionBinding)bind(bindingComponent, view, org.dalnovan.meditationmusic.R.layout.item_breathe_section);
    }

}
