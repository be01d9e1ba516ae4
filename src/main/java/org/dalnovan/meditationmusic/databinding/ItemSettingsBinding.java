/*
 * Declares the binding for the item_settings layout, whose root is a text view exposed as
 * settingsTitle. It holds no bindable variables. The inflate overloads create the layout and the
 * bind overloads wrap an existing view. Overloads without a component pass DataBindingUtil's
 * default one to the deprecated variants.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

/**
 * Base for item_settings: a settings button row whose root is its title text view. It declares no
 * variables.
 */
public abstract class ItemSettingsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView settingsTitle;

    protected ItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView settingsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here and final afterwards.
        this.settingsTitle = settingsTitle;
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component, then defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSettingsBinding>inflateInternal(inflater, R.layout.item_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root to a
        // container.
        return ViewDataBinding.<ItemSettingsBinding>inflateInternal(inflater, R.layout.item_settings, null, false, component);
    }

    public static ItemSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_settings.
     */
    @Deprecated
    public static ItemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_settings in the binding for that layout.
        return (ItemSettingsBinding) bind(component, view, R.layout.item_settings);
    }
}
