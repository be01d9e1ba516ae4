/*
 * Binds a track list item to a TrackEntity and a nullable locked flag, updating only the views
 * that depend on what changed. setTrack sets dirty bit 0x1, setIsTrackLocked sets 0x2, and
 * invalidateAll sets 0x4; each setter then requests a rebind. executeBindings takes and clears
 * these bits. Mask 0x5 recomputes and applies the track-driven texts, icons and play state, and
 * mask 0x6 applies the lock-driven play icon and backgrounds. Further bits are set only on the
 * local copy of the flags, where they record branch outcomes that decide whether paused or loading
 * still needs reading from the play state.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity;

public class TrackListItemBindingImpl extends TrackListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are placed in slots 12 to 20 of the 21-slot array;
        // slots 0 to 11 hold the bound views, and slot 2 is the inner LinearLayout kept as
        // boundContainerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_main_container, 12);
        sViewsWithIds.put(R.id.rl_top_container, 13);
        sViewsWithIds.put(R.id.cv_image_container, 14);
        sViewsWithIds.put(R.id.iv_track_photo, 15);
        sViewsWithIds.put(R.id.iv_exclusive_star, 16);
        sViewsWithIds.put(R.id.tv_exclusive_text, 17);
        sViewsWithIds.put(R.id.view_divider, 18);
        sViewsWithIds.put(R.id.rl_download_btn_container, 19);
        sViewsWithIds.put(R.id.iv_download_status, 20);
    }
    @NonNull
    private final android.widget.LinearLayout boundContainerView;

    public TrackListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indexes must line up with the superclass constructor's parameter order; slot 2 is
     * not passed up but kept here, because the exclusive flag drives its visibility.
     */
    private TrackListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (org.dalnovan.meditationmusic.ui.view.PlayStateView) bindings[10]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[18]
            );
        this.cpbProgress.setTag(null);
        this.ivFav.setTag(null);
        this.ivGiftCrown.setTag(null);
        this.ivPremium.setTag(null);
        this.llBottomContainer.setTag(null);
        this.boundContainerView = (android.widget.LinearLayout) bindings[2];
        this.boundContainerView.setTag(null);
        this.outerCard.setTag(null);
        this.playStateView.setTag(null);
        this.topContent.setTag(null);
        this.tvTrackDesc.setTag(null);
        this.tvTrackName.setTag(null);
        this.tvVersionString.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x4, which falls inside both the
        // track mask 0x5 and the lock mask 0x6, so the first executeBindings binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 41 routes to setTrack and id 17 to setIsTrackLocked, the same ids each setter passes
        // to notifyPropertyChanged; any other id returns false, meaning this binding has no such
        // variable.
        if (41 == variableId) {
            setTrack((org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity) variable);
        }
        else if (17 == variableId) {
            setIsTrackLocked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrack(@Nullable TrackEntity Track) {
        this.mTrack = Track;
        synchronized(this) {
            // Example: after setTrack alone the flags are 0x1; 0x1 & 0x5 is non-zero but 0x1 & 0x6
            // is zero, so the lock-driven icon and backgrounds are left untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setIsTrackLocked(@Nullable Boolean IsTrackLocked) {
        this.mIsTrackLocked = IsTrackLocked;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x6, so a lock change rebinds just the play icon and the
            // two backgrounds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; a setter running during the view
            // updates then marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity track = mTrack;
        boolean isTrackDownloading = false;
        boolean isPlaying = false;
        java.lang.Boolean isTrackLocked = mIsTrackLocked;
        java.lang.String trackVersionString = null;
        boolean isPaused = false;
        android.graphics.drawable.Drawable favIcon = null;
        android.graphics.drawable.Drawable premiumIcon = null;
        download_manager.DownloadStatus downloadStatus = null;
        android.graphics.drawable.Drawable topBackColor = null;
        java.lang.String trackDesc = null;
        android.graphics.drawable.Drawable bottomBackground = null;
        boolean isLoading = false;
        java.lang.String trackName = null;
        org.dalnovan.meditationmusic.player.PlayBackState playState = null;
        int topBackColorValue = 0;
        boolean isTrackFav = false;
        boolean isPremium = false;
        boolean isExclusive = false;
        boolean isHidePlayIcon = false;
        android.graphics.drawable.Drawable playerPlayIcon = null;

        // When the track is null every value keeps its default: null texts and play state and all
        // flags false, so the empty heart and the free card are shown and the progress bar is
        // hidden.
        if ((dirtyFlags & 0x5L) != 0) {



                if (track != null) {
                    // read track.versionString
                    trackVersionString = track.getVersionString();
                    // read track.downloadStatus
                    downloadStatus = track.getDownloadStatus();
                    // read track.isAppExclusive
                    isExclusive = track.isAppExclusive();
                    // read track.isFavorite
                    isTrackFav = track.isFavorite();
                    // read track.name
                    trackName = track.getName();
                    // read track.description
                    trackDesc = track.getDescription();
                    // read track.playBackState
                    playState = track.getPlayBackState();
                    // read track.premium
                    isPremium = track.isPremium();
                }
                // Bits from 0x8 to 0x10000 are set only on the local copy to record which branch
                // was taken; of these, only 0x800 (not playing) and 0x200 (not paused) are read
                // later, to decide whether the play state is queried further.
                if((dirtyFlags & 0x5L) != 0) {
                    if(isTrackFav) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(isPremium) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read download_manager.DownloadStatus.IN_PROGRESS
                isTrackDownloading = (downloadStatus) == (download_manager.DownloadStatus.IN_PROGRESS);
                // read isTrackFav ? @drawable/heart_filled_icon_48 : @drawable/heart_empty_icon_48
                favIcon = AppCompatResources.getDrawable(this.ivFav.getContext(), isTrackFav ? R.drawable.heart_filled_icon_48 : R.drawable.heart_empty_icon_48);
                // read isPremium ? @drawable/ic_crown_color_50 : @drawable/ic_free_card
                premiumIcon = isPremium ? AppCompatResources.getDrawable(this.ivGiftCrown.getContext(), R.drawable.ic_crown_color_50) : AppCompatResources.getDrawable(this.ivGiftCrown.getContext(), R.drawable.ic_free_card);
                // read track.playBackState.playing
                if (playState != null) {
                    isPlaying = playState.isPlaying();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(isPlaying) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // safeUnbox turns a null locked flag into false, so an unset flag renders the unlocked
        // bottom background, the play icon and the free top colour.
        if ((dirtyFlags & 0x6L) != 0) {



                // read isTrackLocked
                isTrackLocked = safeUnbox(isTrackLocked);
            if((dirtyFlags & 0x6L) != 0) {
                if(isTrackLocked) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read isTrackLocked ? @drawable/track_list_item_bottom_back_border_2 : @drawable/track_list_item_bottom_back_border_color_primary_10
                bottomBackground = isTrackLocked ? AppCompatResources.getDrawable(this.llBottomContainer.getContext(), R.drawable.track_list_item_bottom_back_border_2) : AppCompatResources.getDrawable(this.llBottomContainer.getContext(), R.drawable.track_list_item_bottom_back_border_color_primary_10);
                // read isTrackLocked ? @drawable/ic_lock_color_2 : @drawable/ic_play_color_50
                playerPlayIcon = isTrackLocked ? AppCompatResources.getDrawable(this.ivPremium.getContext(), R.drawable.ic_lock_color_2) : AppCompatResources.getDrawable(this.ivPremium.getContext(), R.drawable.ic_play_color_50);
                // read isTrackLocked ? @color/track_top_back_premium : @color/track_top_back_free
                topBackColorValue = isTrackLocked ? getColorFromResource(this.topContent, R.color.track_top_back_premium) : getColorFromResource(this.topContent, R.color.track_top_back_free);
                // read Converters.convertColorToDrawable(isTrackLocked ? @color/track_top_back_premium : @color/track_top_back_free)
                topBackColor = Converters.convertColorToDrawable(topBackColorValue);
        }
        // Paused is read only when the track is not playing, marked by bit 0x800; a playing track
        // is treated as paused just below.
        if ((dirtyFlags & 0x800L) != 0) {



                // read track.playBackState.paused
                if (playState != null) {
                    isPaused = playState.isPaused();
                }
        }
        // A playing track counts as paused here, which hides the play icon. Example: playing true
        // gives isPaused true and bit 0x400, loading is never read, and isHidePlayIcon ends up
        // true.
        if((dirtyFlags & 0x5L) != 0) {
            if(isPlaying) {
                    isPaused = true;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isPaused) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Loading is read only when not paused, marked by bit 0x200; when paused, isHidePlayIcon
        // is already true and loading could not change it.
        if ((dirtyFlags & 0x200L) != 0) {


            if (playState != null) {
                // read track.playBackState.loading
                isLoading = playState.isLoading();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {


            // Example: not playing, not paused and loading true gives true, so ivPremium is hidden
            // by isGone; with all three false the icon stays.
            isHidePlayIcon = isPaused || isLoading;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Track-driven values are applied only when bit 0x1 or 0x4 is set; isVisible,
                // isGone and playBackState are adapters from the app's BindingAdaptersKt.
                org.dalnovan.meditationmusic.common.BindingAdaptersKt.isVisible(this.cpbProgress, isTrackDownloading);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFav, favIcon);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivGiftCrown, premiumIcon);
                org.dalnovan.meditationmusic.common.BindingAdaptersKt.isGone(this.ivPremium, isHidePlayIcon);
                // The exclusive flag drives the inner container in slot 2, not the exclusive star
                // or text, which have no bindings of their own.
                org.dalnovan.meditationmusic.common.BindingAdaptersKt.isVisible(this.boundContainerView, isExclusive);
                org.dalnovan.meditationmusic.common.BindingAdaptersKt.playBackState(this.playStateView, playState);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrackDesc, trackDesc);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrackName, trackName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionString, trackVersionString);
        }
        // Lock-driven views update only when bit 0x2 or 0x4 is set, so a change to the track alone
        // keeps the current icon and backgrounds.
        if ((dirtyFlags & 0x6L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPremium, playerPlayIcon);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llBottomContainer, bottomBackground);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topContent, topBackColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
