/*
 * Declares the binding for item_switch_settings: a card root holding a title, a subtitle, a switch
 * and an arrow image, each exposed as a final public field. There are no bindable variables, so
 * callers read these fields and set the views themselves. The inflate overloads create the layout
 * and bind wraps an existing one. Overloads without a component pass DataBindingUtil's default one
 * to the deprecated variants, which call into ViewDataBinding with R.layout.item_switch_settings.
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
 * Base for item_switch_settings: a card, the root, holding a title, a subtitle, a switch and an
 * arrow. It declares no variables.
 */
public abstract class ItemSwitchSettingsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrow;

    /**
     * The root view of the layout, which the subclass takes from slot 0.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    /**
     * No expression binds the switch's checked state, so callers set and read it directly.
     */
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial settingsSwitch;

    @NonNull
    public final android.widget.TextView tvSubTitle;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The subclass passes the views in this parameter order, arrow first and title last, which
     * differs from their slot order. Changing the order here means changing the constructor call
     * there as well.
     */
    protected ItemSwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView arrow,
            com.google.android.material.card.MaterialCardView card,
            com.google.android.material.switchmaterial.SwitchMaterial settingsSwitch,
            android.widget.TextView tvSubTitle,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.card = card;
        this.settingsSwitch = settingsSwitch;
        this.tvSubTitle = tvSubTitle;
        // All five fields are assigned once here and are final afterwards.
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemSwitchSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Adds the default component and defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwitchSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSwitchSettingsBinding>inflateInternal(inflater, R.layout.item_switch_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSwitchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwitchSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root.
        return ViewDataBinding.<ItemSwitchSettingsBinding>inflateInternal(inflater, R.layout.item_switch_settings, null, false, component);
    }

    public static ItemSwitchSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_switch_settings.
     */
    @Deprecated
    public static ItemSwitchSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from item_switch_settings.
        return (ItemSwitchSettingsBinding) bind(component, view, R.layout.item_switch_settings);
    }
}
