/*
 * Keeps two TextViews in step with a PlaylistItemListItem by reading through its TrackEntity for
 * the track name and the series name. Slot 3 of the mapped array holds the photo ImageView given
 * to the base class, and slots 0 to 2 hold the root LinearLayout and the two text views. setItem
 * and invalidateAll mark dirty bits and request a rebind, and executeBindings drains them under
 * the same lock before rewriting both texts. The photo view is not written here.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalnovan.meditationmusic.R;

/**
 * Shows a playlist item's track name and series name. Bit 0x1 marks a new item, bit 0x2 a full
 * refresh. The adapter loads the photo itself.
 */
public class ItemPlaylistItemBindingImpl extends ItemPlaylistItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 belong to the root and the two text views, so the only id lookup lands in
        // slot 3.
        sViewsWithIds.put(R.id.iv_track_photo, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * -1L keeps hasPendingBindings true until the first drain.
     */
    private long mDirtyFlags = -1L;

    public ItemPlaylistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPlaylistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both texts are written even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, with no effect on the result because 0x2 alone
            // triggers the same rewrite.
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
        // 20 is the id setItem passes to notifyPropertyChanged; other ids return false.
        if (20 == variableId) {
            // A value of another type for this id throws ClassCastException.
            setItem((org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the texts update; the scheduled executeBindings
        // makes the visible change.
        notifyPropertyChanged(20);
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
        java.lang.String itemTrackName = null;
        java.lang.String itemTrackSeriesName = null;
        org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity itemTrack = null;
        // Read once into a local, so every check and getter sees the same item.
        org.dalnovan.meditationmusic.core.playlists.items.domain.entity.PlaylistItemListItem item = mItem;

        // Either bit causes a full rewrite of both texts; after a drain, a setItem call leaves
        // 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // A null item leaves itemTrack null, which skips the next step.
                itemTrack = item.getTrack();
            }
            // A null track, reached by a null item or by getTrack returning null, leaves both
            // strings null.
            if (itemTrack != null) {
                itemTrackName = itemTrack.getName();
                itemTrackSeriesName = itemTrack.getSeriesName();
            }
            // Both texts are always written together; null values clear them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTrackName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTrackSeriesName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
