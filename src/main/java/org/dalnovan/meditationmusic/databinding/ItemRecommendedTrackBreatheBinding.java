/*
 * Defines what a recommended-track row exposes: the public trackContainer LinearLayout and a
 * bindable RecommendedTrack. A subclass passes the container in, and it stays fixed for the
 * binding's life. setItem is abstract so the subclass can mark dirty state and schedule a rebind,
 * while getItem only reads the field back. The static inflate and bind methods all use the
 * item_recommended_track_breathe layout id and fall back on DataBindingUtil's default component
 * when none is given.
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
 * Base for item_recommended_track_breathe: a recommended track's photo and name inside
 * trackContainer, the root, which takes the clicks.
 */
public abstract class ItemRecommendedTrackBreatheBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout trackContainer;

    /**
     * Written by the subclass's setItem; may be null.
     */
    @Bindable
    protected org.dalnovan.meditationmusic.ui.fragments.breathe.data.RecommendedTrack mItem;

    /**
     * The container arrives from a subclass, which takes it from the mapped view tree.
     */
    protected ItemRecommendedTrackBreatheBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout trackContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackContainer = trackContainer;
    }

    /**
     * Implementations must store item in mItem, since getItem reads that field.
     */
    public abstract void setItem(@Nullable org.dalnovan.meditationmusic.ui.fragments.breathe.data.RecommendedTrack item);

    @Nullable
    public org.dalnovan.meditationmusic.ui.fragments.breathe.data.RecommendedTrack getItem() {
        // Returns the last value set, or null before any setItem call.
        return mItem;
    }

    @NonNull
    public static ItemRecommendedTrackBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendedTrackBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed on unchanged, together with the
        // item_recommended_track_breathe id.
        return ViewDataBinding.<ItemRecommendedTrackBreatheBinding>inflateInternal(inflater, R.layout.item_recommended_track_breathe, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecommendedTrackBreatheBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendedTrackBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.<ItemRecommendedTrackBreatheBinding>inflateInternal(inflater, R.layout.item_recommended_track_breathe, null, false, component);
    }

    public static ItemRecommendedTrackBreatheBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_recommended_track_breathe.
     */
    @Deprecated
    public static ItemRecommendedTrackBreatheBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view's layout is item_recommended_track_breathe.
        return (ItemRecommendedTrackBreatheBinding) bind(component, view, R.layout.item_recommended_track_breathe);
    }
}
