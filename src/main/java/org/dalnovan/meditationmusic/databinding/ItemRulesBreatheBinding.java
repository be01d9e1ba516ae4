/*
 * Declares the binding for the item_rules_breathe layout: a holder for one Rule item plus static
 * factories. The inflate overloads inflate the layout fresh, while bind attaches to a view that is
 * already inflated. Overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated ones that take it. Concrete subclasses implement setItem to store the
 * rule and schedule the view update.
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
 * Base for item_rules_breathe: one rule of a breathe exercise, its root text view bound from the
 * item.
 */
public abstract class ItemRulesBreatheBinding extends ViewDataBinding {
    @Bindable
    protected org.dalnovan.meditationmusic.ui.fragments.breathe.data.Rule mItem;

    protected ItemRulesBreatheBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item and mark the binding dirty; null is allowed.
     */
    public abstract void setItem(@Nullable org.dalnovan.meditationmusic.ui.fragments.breathe.data.Rule item);

    @Nullable
    public org.dalnovan.meditationmusic.ui.fragments.breathe.data.Rule getItem() {
        // Returns the last value passed to setItem, or null before any call.
        return mItem;
    }

    @NonNull
    public static ItemRulesBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component and defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRulesBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRulesBreatheBinding>inflateInternal(inflater, R.layout.item_rules_breathe, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRulesBreatheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRulesBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and the view is not attached, so the caller must add the returned
        // root to a container.
        return ViewDataBinding.<ItemRulesBreatheBinding>inflateInternal(inflater, R.layout.item_rules_breathe, null, false, component);
    }

    public static ItemRulesBreatheBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_rules_breathe.
     */
    @Deprecated
    public static ItemRulesBreatheBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from item_rules_breathe in the binding for that
        // layout.
        return (ItemRulesBreatheBinding) bind(component, view, R.layout.item_rules_breathe);
    }
}
