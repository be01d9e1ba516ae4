/*
 * Concrete playlist card binding that keeps the name TextView in step with the bound
 * PlaylistEntity. sViewsWithIds maps three view ids to array slots 2 to 4, which mapBindings fills
 * for the base class, while slots 0 and 1 hold the root FrameLayout and the name TextView.
 * setPlaylist and invalidateAll set dirty bits and request a rebind, and executeBindings drains
 * the bits under the lock and rewrites the name when either bit is set. The same monitor guards
 * mDirtyFlags in every method that touches it.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalnovan.meditationmusic.R;

/**
 * Shows a playlist's name. Bit 0x1 marks a new playlist, bit 0x2 a full refresh. The adapter sets
 * the gradient and the cover images itself.
 */
public class ItemPlaylistBindingImpl extends ItemPlaylistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 hold the root and the name view, so id lookups start at slot 2; the 5
        // passed to mapBindings below covers slots 0 to 4.
        sViewsWithIds.put(R.id.bg_gradient, 2);
        sViewsWithIds.put(R.id.stack_view, 3);
        sViewsWithIds.put(R.id.ibtn_more, 4);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * -1L keeps hasPendingBindings true until the first drain.
     */
    private long mDirtyFlags = -1L;

    public ItemPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageButton) bindings[4]
                , (org.dalnovan.meditationmusic.common.StackView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the name is written even if no playlist is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, with no effect on the result
            // because 0x2 alone already makes executeBindings rewrite the name.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 25 is the id that setPlaylist passes to notifyPropertyChanged; any other id returns
        // false and leaves mPlaylist alone.
        if (25 == variableId) {
            // A value of another type for this id throws ClassCastException.
            setPlaylist((org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlaylist(@Nullable org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity Playlist) {
        this.mPlaylist = Playlist;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the view updates; the text changes only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playlistName = null;
        // Read once into a local, so the null check and getName see the same object.
        org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity playlist = mPlaylist;

        // 0x3 covers both bits: after a drain, setPlaylist leaves flags at 0x1, 0x1 & 0x3 is
        // nonzero, and the name is rewritten; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (playlist != null) {
                playlistName = playlist.getName();
            }
            // A null playlist leaves playlistName null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, playlistName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): playlist
        flag 1 (0x2L): null
    flag mapping end*/
}
