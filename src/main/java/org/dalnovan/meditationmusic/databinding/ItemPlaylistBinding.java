/*
 * Defines what a playlist card exposes: three public views and a bindable PlaylistEntity. A
 * subclass passes in the views, taken from the mapped view tree, and they stay fixed for the
 * binding's life. setPlaylist is abstract so the subclass can record dirty state and schedule a
 * rebind, while getPlaylist only reads the field back. The static inflate and bind methods all use
 * the item_playlist layout id and fall back on DataBindingUtil's default component when none is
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
 * Base for item_playlist: a playlist card with its gradient background, the stacked cover images,
 * the playlist name and the more button.
 */
public abstract class ItemPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout bgGradient;

    @NonNull
    public final android.widget.ImageButton ibtnMore;

    @NonNull
    public final org.dalnovan.meditationmusic.common.StackView stackView;

    /**
     * Written by the subclass's setPlaylist; when null, the subclass clears the shown name.
     */
    @Bindable
    protected org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity mPlaylist;

    /**
     * The subclass passes bgGradient, ibtnMore and stackView from its mapped slots 2, 4 and 3, so
     * the parameter order does not follow slot order.
     */
    protected ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout bgGradient,
            android.widget.ImageButton ibtnMore,
            org.dalnovan.meditationmusic.common.StackView stackView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgGradient = bgGradient;
        this.ibtnMore = ibtnMore;
        this.stackView = stackView;
    }

    /**
     * Implementations must store playlist in mPlaylist, since getPlaylist and the bound name both
     * read that field.
     */
    public abstract void setPlaylist(@Nullable org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity playlist);

    @Nullable
    public org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity getPlaylist() {
        // Returns the last value set, or null before any setPlaylist call.
        return mPlaylist;
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed on unchanged, together with the item_playlist id.
        return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, null, false, component);
    }

    public static ItemPlaylistBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_playlist.
     */
    @Deprecated
    public static ItemPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view's layout is item_playlist.
        return (ItemPlaylistBinding) bind(component, view, R.layout.item_playlist);
    }
}
