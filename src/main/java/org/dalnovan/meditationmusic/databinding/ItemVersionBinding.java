/*
 * Exposes the settings title and version TextViews of the item_version layout as fields, and
 * provides static factories that inflate or bind that layout through the data binding library.
 * Each factory without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil's default component. The twin then calls the base class with
 * R.layout.item_version.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public abstract class ItemVersionBinding extends ViewDataBinding {

    @NonNull
    public final TextView settingsTitle;
    @NonNull
    public final TextView tvVersion;
    /**
     * The views arrive already resolved by the caller. _localFieldCount tells the base class how
     * many observable fields to track.
     */
    protected ItemVersionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView settingsTitle
        , android.widget.TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsTitle = settingsTitle;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component, so callers never pick one themselves.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemVersionBinding>inflateInternal(inflater, R.layout.item_version, null, false, component);
    }

    @NonNull
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed unchanged to the base class inflation.
        return ViewDataBinding.<ItemVersionBinding>inflateInternal(inflater, R.layout.item_version, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVersionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_version, because bind resolves the
        // binding class from that layout id.
        return (ItemVersionBinding)bind(component, view, R.layout.item_version);
    }
}
