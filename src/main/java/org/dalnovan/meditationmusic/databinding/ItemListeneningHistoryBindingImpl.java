/*
 * Fills a listening-history row from a ListeningHistoryItem. It writes the track photo, category
 * name and colour, series name, track name, a formatted last-played time, a progress value from
 * the item's extent, and the equalizer's play state. Each of the two variables comes in through
 * setVariable or its own setter, which raises its dirty bit and requests a rebind. executeBindings
 * takes and clears the bits and writes every bound view together when the item bit or the refresh
 * bit is set. The remove button, series button and photo card are only located here, not bound.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalnovan.meditationmusic.R;

/**
 * Shows a listening-history row: the track's photo, category, series name, name, when it was last
 * played, how far it was heard, and its play state. Bit 0x1 marks isEditMode, bit 0x2 a new item,
 * bit 0x4 a full refresh. isEditMode is only stored: the adapter shows the remove button itself.
 */
public class ItemListeneningHistoryBindingImpl extends ItemListeneningHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are looked up by id; the remove view at slot 9 is an included layout wrapped
        // in its own binding.
        sViewsWithIds.put(R.id.remove, 9);
        sViewsWithIds.put(R.id.cv_photo_container, 10);
        sViewsWithIds.put(R.id.btn_open_serie_details, 11);
    }

    /**
     * The constructor's invalidateAll replaces this with 0x4 before any pass.
     */
    private long mDirtyFlags = -1L;

    public ItemListeneningHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11, with the root card at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemListeneningHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is wrapped with ButtonCloseBinding.bind only when its view exists; otherwise the
        // base receives null. The argument order must follow the base constructor's parameters.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[11]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[10]
                , (com.mm.equalizer.EqualizerView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[8]
                , (bindings[9] != null) ? org.dalnovan.meditationmusic.databinding.ButtonCloseBinding.bind((android.view.View) bindings[9]) : null
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tags on the nine tag-found views; slots 9 to 11 were found by id and
        // are skipped.
        this.card.setTag(null);
        this.cvCatName.setTag(null);
        this.equalizer.setTag(null);
        this.ivTrackPhoto.setTag(null);
        this.progressBar.setTag(null);
        this.tvCatName.setTag(null);
        this.tvDescription.setTag(null);
        this.tvLastPlayed.setTag(null);
        this.tvSeriesName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the refresh bit, and even on its own it passes the 0x6 mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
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
        // 12 selects isEditMode and 20 the item. Other ids return false, and a value of the wrong
        // type fails its cast.
        if (12 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setItem((org.dalnovan.meditationmusic.feature.history.entity.ListeningHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        // Stored for the base class's getter; no write in executeBindings depends on it.
        this.mIsEditMode = IsEditMode;
        synchronized (this) {
            // Bit 0x1 lies outside the 0x6 mask. For example, setIsEditMode(true) alone gives 0x1
            // & 0x6 = 0, so the next pass only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable org.dalnovan.meditationmusic.feature.history.entity.ListeningHistoryItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x2 is inside the mask, so a new item rewrites every bound view.
            mDirtyFlags |= 0x2L;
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
        org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity itemTrack = null;
        java.lang.String itemTrackCategoryName = null;
        java.lang.String itemTrackCategoryColor = null;
        java.lang.String itemTrackSeriesName = null;
        java.lang.String itemTrackName = null;
        org.dalnovan.meditationmusic.player.PlayBackState itemTrackPlayBackState = null;
        // A null item leaves extent and timestamp at zero, which gives a progress of 0 and no
        // formatted time.
        long itemExtent = 0L;
        long itemLastPlayedTimestamp = 0L;
        java.lang.CharSequence itemLastPlayed = null;
        org.dalnovan.meditationmusic.feature.history.entity.ListeningHistoryItem item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                itemTrack = item.getTrack();
                itemExtent = item.getExtent();
                itemLastPlayedTimestamp = item.getLastPlayedTimestamp();
                // Formatted with the root view's context. The call is skipped for a null item, so
                // tvLastPlayed is set to null.
                itemLastPlayed = org.dalnovan.meditationmusic.common.MmTimeFormatter.INSTANCE.displayTimeStamp(getRoot().getContext(), itemLastPlayedTimestamp);
            }
            // A null track leaves category, series, name and play state null, while the item's
            // extent and time are still shown.
            if (itemTrack != null) {
                itemTrackCategoryName = itemTrack.getCategoryName();
                itemTrackCategoryColor = itemTrack.getCategoryColor();
                itemTrackSeriesName = itemTrack.getSeriesName();
                itemTrackName = itemTrack.getName();
                itemTrackPlayBackState = itemTrack.getPlayBackState();
            }
            // Receives the whole track, null included, rather than a single photo field.
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.itemPhoto(this.ivTrackPhoto, itemTrack);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.equalizerPlaybackState(this.equalizer, itemTrackPlayBackState);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.cardBackgroundColorFromString(this.cvCatName, itemTrackCategoryColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCatName, itemTrackCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesName, itemTrackSeriesName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemTrackName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastPlayed, itemLastPlayed);
            // The long extent is converted to float for pbProgress.
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.pbProgress(this.progressBar, (float) itemExtent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isEditMode
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
