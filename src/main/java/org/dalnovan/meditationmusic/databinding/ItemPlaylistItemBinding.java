/*
 * Defines what a playlist track row exposes: the public track photo ImageView and a bindable
 * PlaylistItemListItem. A subclass passes the photo view in, and it stays fixed for the binding's
 * life. setItem is abstract so the subclass can mark dirty state and schedule a rebind, while
 * getItem only reads the field back. The static inflate and bind methods all use the
 * item_playlist_item layout id and fall back on DataBindingUtil's default component when none is
 * given.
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
 * Base for item_playlist_item: one track of a playlist, with its photo, name and series name.
 */
public abstract class ItemPlaylistItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTrackPhoto;

    /**
     * Written by the subclass's setItem; when null, the subclass clears both texts.
     */
    @Bindable
    protected org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem mItem;

    /**
     * The subclass passes ivTrackPhoto from its mapped slot 3.
     */
    protected ItemPlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivTrackPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTrackPhoto = ivTrackPhoto;
    }

    /**
     * Implementations must store item in mItem, since getItem and the bound texts both read that
     * field.
     */
    public abstract void setItem(@Nullable org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem item);

    @Nullable
    public org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem getItem() {
        // Returns the last value set, or null before any setItem call.
        return mItem;
    }

    @NonNull
    public static ItemPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed on unchanged, together with the item_playlist_item id.
        return ViewDataBinding.<ItemPlaylistItemBinding>inflateInternal(inflater, R.layout.item_playlist_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.<ItemPlaylistItemBinding>inflateInternal(inflater, R.layout.item_playlist_item, null, false, component);
    }

    public static ItemPlaylistItemBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_playlist_item.
     */
    @Deprecated
    public static ItemPlaylistItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view's layout is item_playlist_item.
        return (ItemPlaylistItemBinding) bind(component, view, R.layout.item_playlist_item);
    }
}
