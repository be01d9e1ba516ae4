/*
 * Defines what a breathe-recommendation row exposes: only a bindable Recommended value, since the
 * row declares no public views. setItem is abstract so the subclass can mark dirty state and
 * schedule a rebind, while getItem only reads the field back. The static inflate and bind methods
 * all use the item_recommended_breathe layout id and fall back on DataBindingUtil's default
 * component when none is given.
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
 * Base for item_recommended_breathe: one recommendation of a breathe exercise, its root text view
 * bound from the item.
 */
public abstract class ItemRecommendedBreatheBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setItem; when null, the subclass clears the text.
     */
    @Bindable
    protected org.dalnovan.meditationmusic.ui.fragments.breathe.data.Recommended mItem;

    /**
     * Takes no views, because the only bound view is the root, which the subclass keeps privately.
     */
    protected ItemRecommendedBreatheBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store item in mItem, since getItem and the bound text both read that
     * field.
     */
    public abstract void setItem(@Nullable org.dalnovan.meditationmusic.ui.fragments.breathe.data.Recommended item);

    @Nullable
    public org.dalnovan.meditationmusic.ui.fragments.breathe.data.Recommended getItem() {
        // Returns the last value set, or null before any setItem call.
        return mItem;
    }

    @NonNull
    public static ItemRecommendedBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendedBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed on unchanged, together with the
        // item_recommended_breathe id.
        return ViewDataBinding.<ItemRecommendedBreatheBinding>inflateInternal(inflater, R.layout.item_recommended_breathe, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecommendedBreatheBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendedBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.<ItemRecommendedBreatheBinding>inflateInternal(inflater, R.layout.item_recommended_breathe, null, false, component);
    }

    public static ItemRecommendedBreatheBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_recommended_breathe.
     */
    @Deprecated
    public static ItemRecommendedBreatheBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view's layout is item_recommended_breathe.
        return (ItemRecommendedBreatheBinding) bind(component, view, R.layout.item_recommended_breathe);
    }
}
