/*
 * Declares the binding for item_track_filter, a filter chip made of a card, a background frame and
 * a text view, each exposed as a final public field. It declares no bindable variables, so callers
 * style the chip through these fields directly. The inflate overloads create the layout and bind
 * wraps a view that is already inflated. Overloads without a component supply DataBindingUtil's
 * default one to the deprecated variants that take it.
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
 * Base for item_track_filter: a filter chip whose root card holds a background and the filter
 * text. It declares no variables.
 */
public abstract class ItemTrackFilterBinding extends ViewDataBinding {
    /**
     * A FrameLayout inside the chip; the binding only holds the reference.
     */
    @NonNull
    public final android.widget.FrameLayout background;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cvButton;

    @NonNull
    public final android.widget.TextView tvText;

    /**
     * Views arrive in the order background, card, text, and a subclass must pass them in this
     * order.
     */
    protected ItemTrackFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout background,
            com.google.android.material.card.MaterialCardView cvButton,
            android.widget.TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.cvButton = cvButton;
        // Each field is assigned once here and stays final.
        this.tvText = tvText;
    }

    @NonNull
    public static ItemTrackFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component and defers to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTrackFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTrackFilterBinding>inflateInternal(inflater, R.layout.item_track_filter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTrackFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTrackFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller adds the root to a container.
        return ViewDataBinding.<ItemTrackFilterBinding>inflateInternal(inflater, R.layout.item_track_filter, null, false, component);
    }

    public static ItemTrackFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_track_filter.
     */
    @Deprecated
    public static ItemTrackFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // Takes a view already inflated from item_track_filter and returns its binding cast to
        // this type.
        return (ItemTrackFilterBinding) bind(component, view, R.layout.item_track_filter);
    }
}
