/*
 * Renders a TrackEntity into the home track card: name, description, version string in the
 * duration text, category name and colour, playback state, a downloaded badge, and a premium icon.
 * setItem and setIsSubscribed each set a bit in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits; setSection only stores its value. Inside executeBindings,
 * the item's premium flag adds a local bit 0x20 that decides whether the subscription is read. Bit
 * 0x8 from invalidateAll also applies the fixed colours from resources.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity;
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section;

@SuppressWarnings("unchecked")
public class ItemHomeTrackBindingImpl extends ItemHomeTrackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_left_container, 10);
        sViewsWithIds.put(R.id.iv_track_photo, 11);
        sViewsWithIds.put(R.id.iv_duration, 12);
        sViewsWithIds.put(R.id.iv_download_status, 13);
        // These five views carry no binding expression and are found by id in slots 10 to 14;
        // slots 0 to 9 hold the views the layout marks for binding.
        sViewsWithIds.put(R.id.btn_open_serie_details, 14);
    }

    public ItemHomeTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are fifteen slots in all, 0 to 14, and the private constructor casts them in the
        // superclass's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemHomeTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (org.dalnovan.meditationmusic.ui.view.AspectRatioImageView) bindings[11]
            , (org.dalnovan.meditationmusic.ui.view.PlayStateView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared after mapping, the root gets this binding as its tag, and invalidateAll
        // queues the first full bind.
        this.cv.setTag(null);
        this.cvDownloadStatus.setTag(null);
        this.cvDuration.setTag(null);
        this.cvSeriesSubCat.setTag(null);
        this.ivPremium.setTag(null);
        this.playStateView.setTag(null);
        this.tvDuration.setTag(null);
        this.tvSeriesSubCat.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTrackDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable; masks 0xe, 0xa and 0x8 in executeBindings all
                // include it, so a full invalidation refreshes every view.
                mDirtyFlags = 0x8L;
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
        // Accepts the ids of section, item and isSubscribed, casting the object to each type, and
        // returns false for any other id.
        boolean variableSet = true;
        // section
        if (26 == variableId) {
            setSection((org.dalnovan.meditationmusic.ui.fragments.main.data.Section.Tracks) variable);
        }
        // item
        else if (20 == variableId) {
            setItem((org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity) variable);
        }
        // isSubscribed
        else if (14 == variableId) {
            setIsSubscribed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable Section.Tracks Section) {
        // Only stores the section: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads mSection.
        this.mSection = Section;
    }
    @Override
    public void setItem(@Nullable TrackEntity Item) {
        // Bit 0x2 is in both masks 0xe and 0xa, so a new item refreshes the premium icon and every
        // item-derived view.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsSubscribed(@Nullable Boolean IsSubscribed) {
        // Bit 0x4 is only in mask 0xe, so a change in subscription recomputes the premium icon
        // alone.
        this.mIsSubscribed = IsSubscribed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock, so a setter racing with this pass
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity item = mItem;
        java.lang.Boolean isSubscribed = mIsSubscribed;

        // These defaults are what the views receive when item is null: null strings, null playback
        // state and false flags.
        java.lang.String itemVersionString = null;
        java.lang.String itemCategoryColor = null;
        java.lang.String itemCategoryName = null;
        java.lang.String itemName = null;
        org.dalnovan.meditationmusic.player.PlayBackState itemPlayBackState = null;
        java.lang.String itemDescription = null;
        boolean itemIsPremium = false;
        boolean isNotSubscribed = false;
        boolean itemIsDownloaded = false;
        download_manager.DownloadStatus itemDownloadStatus = null;
        boolean showPremium = false;

        // Item fields are read whenever the item or the subscription changed, because the premium
        // decision needs isPremium even when only isSubscribed moved.
        if ((dirtyFlags & 0xeL) != 0) {



                // read item != null ? item.isPremium() : itemIsPremium
                itemIsPremium = (item != null) ? item.isPremium() : itemIsPremium;
                // read item != null ? item.versionString : itemVersionString
                itemVersionString = (item != null) ? item.getVersionString() : itemVersionString;
                // read item != null ? item.categoryColor : itemCategoryColor
                itemCategoryColor = (item != null) ? item.getCategoryColor() : itemCategoryColor;
                // read item != null ? item.categoryName : itemCategoryName
                itemCategoryName = (item != null) ? item.getCategoryName() : itemCategoryName;
                // read item != null ? item.name : itemName
                itemName = (item != null) ? item.getName() : itemName;
                // read item != null ? item.playBackState : itemPlayBackState
                itemPlayBackState = (item != null) ? item.getPlayBackState() : itemPlayBackState;
                // read item != null ? item.description : itemDescription
                itemDescription = (item != null) ? item.getDescription() : itemDescription;
            // Bits 0x20 and 0x10 live only in this local copy and never reach mDirtyFlags; 0x20
            // means the item is premium.
            if((dirtyFlags & 0xeL) != 0) {
                if(itemIsPremium) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Download status is reread only when the item changed or everything is invalid. A
                // null item leaves it null, which is not DOWNLOADED, so the badge gets false.
                if((dirtyFlags & 0xaL) != 0) {
                        if (item != null) {
                            // read item.downloadStatus
                            itemDownloadStatus = item.getDownloadStatus();
                        }


                        // read item.downloadStatus == DownloadStatus.DOWNLOADED
                        itemIsDownloaded = (itemDownloadStatus) == (download_manager.DownloadStatus.DOWNLOADED);
                }
        }
        // the subscription only matters for premium items
        if ((dirtyFlags & 0x20L) != 0) {
                // Reached only for premium items; safeUnbox turns a null isSubscribed into false,
                // so isNotSubscribed becomes true.
                isNotSubscribed = !ViewDataBinding.safeUnbox(isSubscribed);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // A premium, unsubscribed item gives true; a premium item with isSubscribed true
                // gives false; a non-premium item gives false whatever the subscription.
                showPremium = itemIsPremium ? isNotSubscribed : false;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.showIf(this.ivPremium, showPremium);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The fixed resource colours are set only under bit 0x8, that is, on the first bind
            // and after invalidateAll, never on a plain item change.
            this.cv.setCardBackgroundColor(getColorFromResource(this.cv, R.color.homeTrackBackground));
            this.cvDownloadStatus.setCardBackgroundColor(getColorFromResource(this.cvDownloadStatus, R.color.background));
            this.cvDuration.setCardBackgroundColor(getColorFromResource(this.cvDuration, R.color.background));
            this.tvDuration.setTextColor(getColorFromResource(this.tvDuration, R.color.textBlackDayWhiteNight));
            this.tvTitle.setTextColor(getColorFromResource(this.tvTitle, R.color.textBlack));
            this.tvTrackDesc.setTextColor(getColorFromResource(this.tvTrackDesc, R.color.darkerGrayDayFrenchGrayNight));
        }
        // Skipped when only isSubscribed changed, even though the item fields were read above. A
        // null item passes null to each setText call.
        if ((dirtyFlags & 0xaL) != 0) {
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.isVisible(this.cvDownloadStatus, itemIsDownloaded);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.cardBackgroundColorFromString(this.cvSeriesSubCat, itemCategoryColor);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.playBackState(this.playStateView, itemPlayBackState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, itemVersionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesSubCat, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrackDesc, itemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): item
        flag 2 (0x4L): isSubscribed
        flag 3 (0x8L): null
        flag 4 (0x10L): item is not premium
        flag 5 (0x20L): item is premium
    flag mapping end*/
}
