/*
 * Declares the typed binding for item_description_breathe. It holds the Description in the
 * bindable mItem, leaves setItem to the subclass that writes the views, and offers static inflate
 * and bind factories. The factories that take no component fill in DataBindingUtil's default
 * component. They forward to the deprecated overloads, which call inflateInternal or bind with the
 * layout id so the library builds the matching implementation.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

/**
 * Base for item_description_breathe: the duration line and the description text of a breathe
 * exercise, bound from the item and exposed by no field.
 */
public abstract class ItemDescriptionBreatheBinding extends ViewDataBinding {
    /**
     * Written only by setItem in the subclass. getItem returns it unchanged, so it is null before
     * the first setItem and after setItem(null).
     */
    @Bindable
    protected org.dalnovan.meditationmusic.ui.fragments.breathe.data.Description mItem;

    protected ItemDescriptionBreatheBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete binding stores the item, marks it dirty and requests a rebind, so callers need
     * no separate refresh.
     */
    public abstract void setItem(@Nullable org.dalnovan.meditationmusic.ui.fragments.breathe.data.Description item);

    @Nullable
    public org.dalnovan.meditationmusic.ui.fragments.breathe.data.Description getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDescriptionBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default component, which stays null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDescriptionBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDescriptionBreatheBinding>inflateInternal(inflater, R.layout.item_description_breathe, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDescriptionBreatheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDescriptionBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated unattached and without layout
        // params from a parent.
        return ViewDataBinding.<ItemDescriptionBreatheBinding>inflateInternal(inflater, R.layout.item_description_breathe, null, false, component);
    }

    public static ItemDescriptionBreatheBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_description_breathe.
     */
    @Deprecated
    public static ItemDescriptionBreatheBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the binding the library returns for this view was built for
        // this layout.
        return (ItemDescriptionBreatheBinding) bind(component, view, R.layout.item_description_breathe);
    }
}
