/*
 * Writes a DownloadListItem's track name, display size and download status into three text views,
 * and passes its deletable flag to isVisible for the delete button. setItem raises bit 0x1 and
 * requests a rebind. executeBindings takes and clears the bits under the lock and, when either bit
 * is set, reads the item and its track and writes all four views together. The progress bar,
 * status icon and track photo are only located here and handed to the base class.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalnovan.meditationmusic.R;

/**
 * Shows a downloads row: track name, size, status text, and the delete button only when the item
 * is deletable. Bit 0x1 marks a new item, bit 0x2 a full refresh. The adapter sets the progress
 * and loads the photo itself.
 */
public class ItemDownloadBindingImpl extends ItemDownloadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the three views without binding tags are found by id; the root at slot 0 and slots
        // 1 to 4 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_track_photo, 5);
        sViewsWithIds.put(R.id.cpb_progress, 6);
        sViewsWithIds.put(R.id.iv_download_status, 7);
    }

    /**
     * The name, size and status text views have no field in the base class and are reached only
     * from executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1L;

    public ItemDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 3 the texts, 4 the delete button and 5 to 7 the views
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: progress, delete, status, photo,
        // root.
        super(bindingComponent, root, 0
                , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Only the tag-found views have their tags cleared; the id-found views in slots 5 to 7
        // need no clearing.
        this.ivDelete.setTag(null);
        this.rlTopContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 0x2, so the row is written even before setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 20 is the item variable id. Any other id returns false, and a value that is not a
        // DownloadListItem fails the cast.
        if (20 == variableId) {
            setItem((org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORed so that a pending refresh bit 0x2 survives next to the item bit; both lead to
            // the same full write.
            mDirtyFlags |= 0x1L;
        }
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
        java.lang.String itemDisplaySize = null;
        java.lang.String itemDisplayDownloadStatus = null;
        // These defaults hold when the item or the track is null: null texts and false for
        // isDeletable.
        boolean itemIsDeletable = false;
        org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity itemTrack = null;
        org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem item = mItem;

        // Mask 0x3 lets either bit trigger the write. For example, setItem right after
        // construction leaves 0x2 | 0x1 = 0x3 until the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTrack = item.getTrack();
                itemDisplaySize = item.getDisplaySize();
                itemDisplayDownloadStatus = item.getDisplayDownloadStatus();
                itemIsDeletable = item.isDeletable();
            }
            // Checked on its own because an item may carry a null track. The name text is then set
            // to null while size and status still come from the item.
            if (itemTrack != null) {
                itemTrackName = itemTrack.getName();
            }
            // With a null item isDeletable stays false, so isVisible is called with false.
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.isVisible(this.ivDelete, itemIsDeletable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTrackName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDisplaySize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDisplayDownloadStatus);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
