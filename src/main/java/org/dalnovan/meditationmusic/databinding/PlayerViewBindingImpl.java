/*
 * Binds the player screen layout to an MmMediaItem. The constructor finds every view through an
 * id-to-slot table, and executeBindings copies the item's name and description into two TextViews.
 * Setters store new values and set bits in mDirtyFlags while holding this object's lock.
 * requestRebind schedules executeBindings, which snapshots and clears those bits before it touches
 * any view. Only the media item bit and the full-refresh bit lead to view updates; the loading
 * flag is stored but no binding here reads it.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.dalnovan.meditationmusic.R;

public class PlayerViewBindingImpl extends PlayerViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives a null table for them.
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array handed to the superclass.
        // Slots 0 to 2 are absent because those views are found by tag instead. The highest slot,
        // 25, fits the array size of 26 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.cv_track_photo2, 5);
        sViewsWithIds.put(R.id.exo_video_view, 6);
        sViewsWithIds.put(R.id.iv_track_photo2, 7);
        sViewsWithIds.put(R.id.cl_content_below_image, 8);
        sViewsWithIds.put(R.id.cv_error, 9);
        sViewsWithIds.put(R.id.error_message, 10);
        sViewsWithIds.put(R.id.player_control_view_container, 11);
        sViewsWithIds.put(R.id.player_control_view, 12);
        sViewsWithIds.put(R.id.replay_container, 13);
        sViewsWithIds.put(R.id.tv_replay, 14);
        sViewsWithIds.put(R.id.iv_replay2, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
        sViewsWithIds.put(R.id.rl_btm_container_2, 17);
        sViewsWithIds.put(R.id.btn_auto_loop, 18);
        sViewsWithIds.put(R.id.btn_add_to_fav, 19);
        sViewsWithIds.put(R.id.download_container, 20);
        sViewsWithIds.put(R.id.rl_downloading, 21);
        sViewsWithIds.put(R.id.iv_download_status, 22);
        sViewsWithIds.put(R.id.cpb_progress_track_screen, 23);
        sViewsWithIds.put(R.id.btn_download, 24);
        sViewsWithIds.put(R.id.btn_timer, 25);
    }

    public PlayerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 26-element array whose indexes match
        // the values in sViewsWithIds and the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private PlayerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one array slot to the type the superclass field expects, so a view
        // of another type throws ClassCastException here. The 0 is the count of observed local
        // fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.media3.ui.PlayerView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (org.dalnovan.meditationmusic.ui.view.AspectRatioImageView) bindings[7]
            , (androidx.media3.ui.LegacyPlayerControlView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (org.dalnovan.meditationmusic.ui.view.LoadingView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.media3.ui.LegacyPlayerControlView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that let mapBindings find the three views that have no entry in the id
        // table.
        this.dragView.setTag(null);
        this.tvTrackDesc.setTag(null);
        this.tvTrackName2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes both texts even before
        // any media item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone passes the 0x6 mask that guards every
                // binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 13 and 21 select the variable, and an object of the wrong type throws
        // ClassCastException at the cast. Unknown ids return false, so callers can tell the
        // variable is not part of this layout.
        if (13 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setMediaItem((org.dalnovan.meditationmusic.model.MmMediaItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        // Only stores the value: no dirty bit is set and no rebind is requested, because
        // executeBindings never reads mIsLoading.
        this.mIsLoading = IsLoading;
    }
    @Override
    public void setMediaItem(@Nullable org.dalnovan.meditationmusic.model.MmMediaItem MediaItem) {
        this.mMediaItem = MediaItem;
        synchronized(this) {
            // Bit 0x2 marks the media item. Setting it under the same lock that executeBindings
            // uses keeps a change from being lost between the snapshot and the clear.
            mDirtyFlags |= 0x2L;
        }
        // Id 21 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a setter that runs during binding sets a
        // fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mediaItem
        org.dalnovan.meditationmusic.model.MmMediaItem mediaItem = mMediaItem;
        // mediaItem.description
        java.lang.String mediaItemDescription = null;
        // mediaItem.name
        java.lang.String mediaItemName = null;

        // The mask 0x6 is the media item bit 0x2 plus the full-refresh bit 0x4. After only
        // setMediaItem the flags are 0x2, and 0x2 & 0x6 = 2, so the texts update; a lone 0x1 gives
        // 0 and is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null item leaves both strings null, so null is passed to both TextViews.
                if (mediaItem != null) {
                    // read mediaItem.description
                    mediaItemDescription = mediaItem.getDescription();
                    // read mediaItem.name
                    mediaItemName = mediaItem.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTrackDesc, mediaItemDescription);
            TextViewBindingAdapter.setText(this.tvTrackName2, mediaItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): mediaItem
        flag 2 (0x4L): null
    flag mapping end*/
}
