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
 * Base for item_settings_footer: the copyright line, which is the root text view. It declares no
 * variables.
 */
public abstract class ItemSettingsFooterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCopyrightYears;

    protected ItemSettingsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvCopyrightYears) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final and assigned once, so the reference stays the same for the life of the binding.
        this.tvCopyrightYears = tvCopyrightYears;
    }

    @NonNull
    public static ItemSettingsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component and defers to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a parent given, the parent supplies layout parameters but
        // the view is not added to it.
        return ViewDataBinding.<ItemSettingsFooterBinding>inflateInternal(inflater, R.layout.item_settings_footer, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSettingsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller attaches the returned root itself.
        return ViewDataBinding.<ItemSettingsFooterBinding>inflateInternal(inflater, R.layout.item_settings_footer, null, false, component);
    }

    public static ItemSettingsFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_settings_footer.
     */
    @Deprecated
    public static ItemSettingsFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already hold item_settings_footer. The result is cast to this type.
        return (ItemSettingsFooterBinding) bind(component, view, R.layout.item_settings_footer);
    }
}
