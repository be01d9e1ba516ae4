/*
 * Implements the favorites row binding. setItem stores the FavoriteListItem, sets dirty bit 0x1
 * and requests a rebind. executeBindings later takes and clears the flags under the instance lock
 * and pushes item and track fields into the row's views. The constructor resolves eighteen view
 * slots from the root, clears their tags and calls invalidateAll so the first pass runs even with
 * no item set. Every read is null-guarded: with a null item or a null track, the views receive
 * null texts and false flags.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.dalnovan.meditationmusic.R;

public class FavoriteAdapterItemBindingImpl extends FavoriteAdapterItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Views in this table are looked up by id into slots 11 to 17, and none of them is written by
    // executeBindings. Slots 0 to 10 hold the root and the views that are written.
    sViewsWithIds.put(R.id.rl_top_container, 11);
    sViewsWithIds.put(R.id.cv_left_container, 12);
    sViewsWithIds.put(R.id.iv_track_photo, 13);
    sViewsWithIds.put(R.id.iv_premium, 14);
    sViewsWithIds.put(R.id.tv_remove_fav, 15);
    sViewsWithIds.put(R.id.fav_info, 16);
    sViewsWithIds.put(R.id.view_divider, 17);
  }

  // views
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView10;
  /**
   * Like mboundView10, this view has no public field. Its only role here is to have its visibility
   * follow the item's notMine flag.
   */
  @NonNull
  private final android.widget.ImageView mboundView9;

  public FavoriteAdapterItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                        @NonNull View root) {
    // 18 is the slot count, one per view from index 0 (the root RelativeLayout) to 17
    // (viewDivider).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FavoriteAdapterItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
    // Slot order differs from parameter order: cvLeftContainer comes from slot 12 and cvPremium
    // from slot 1, for example. A changed index here binds the wrong view or fails the cast.
    super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (org.dalnovan.meditationmusic.ui.view.PlayStateView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[17]
    );
    this.cvPremium.setTag(null);
    this.cvSeriesSubCat.setTag(null);
    this.mboundView10 = (com.google.android.material.textview.MaterialTextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView9 = (android.widget.ImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.playStateView.setTag(null);
    this.rlMainContainer.setTag(null);
    this.tvLocalFavAdded.setTag(null);
    this.tvSeriesCat.setTag(null);
    this.tvTrackDesc.setTag(null);
    this.tvTrackName.setTag(null);
    this.tvVersionString.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only 0x2, which the 0x3 mask in executeBindings treats like an item change, so a full
      // rebind of the current item follows.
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

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 20 is accepted. Any other id leaves the item unchanged and returns false,
    // so the caller knows it was not set.
    if (20 == variableId) {
      setItem((org.dalnovan.meditationmusic.feature.favorite.entity.FavoriteListItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable org.dalnovan.meditationmusic.feature.favorite.entity.FavoriteListItem Item) {
    this.mItem = Item;
    synchronized (this) {
      // Bit 0x1 marks the item as changed. The lock keeps this from racing the read-and-clear in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Notifies on property id 20, the same id setVariable routes to setItem, before scheduling the
    // rebind.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed is 0), so there is no
    // change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and zeroing the flags together means a setItem arriving during this pass sets a
      // fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are used when the item or its track is null: null strings and false flags, so
    // every view still receives a value in this pass.
    boolean androidxDataBindingViewDataBindingSafeUnboxItemLocked = false;
    java.lang.String itemTrackCategoryColor = null;
    java.lang.String itemTrackCategoryName = null;
    java.lang.String itemTrackVersionString = null;
    java.lang.String itemAddedTime = null;
    org.dalnovan.meditationmusic.player.PlayBackState itemTrackPlayBackState = null;
    java.lang.String itemTrackName = null;
    java.lang.String itemTrackDescription = null;
    boolean itemNotMine = false;
    org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity itemTrack = null;
    // Read once into a local, so the whole pass works on one item.
    org.dalnovan.meditationmusic.feature.favorite.entity.FavoriteListItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {


      // A null item skips every read, leaving the defaults in place, including a null track.
      if (item != null) {
        // read item.locked
        androidxDataBindingViewDataBindingSafeUnboxItemLocked = item.isLocked();
        // read item.addedTime
        itemAddedTime = item.getAddedTime();
        // read item.notMine
        itemNotMine = item.isNotMine();
        // read item.track
        itemTrack = item.getTrack();
      }


      // Guarded separately because a non-null item can still return a null track; in that case all
      // six track values stay null.
      if (itemTrack != null) {
        // read item.track.categoryColor
        itemTrackCategoryColor = itemTrack.getCategoryColor();
        // read item.track.categoryName
        itemTrackCategoryName = itemTrack.getCategoryName();
        // read item.track.versionString
        itemTrackVersionString = itemTrack.getVersionString();
        // read item.track.playBackState
        itemTrackPlayBackState = itemTrack.getPlayBackState();
        // read item.track.name
        itemTrackName = itemTrack.getName();
        // read item.track.description
        itemTrackDescription = itemTrack.getDescription();
      }
    }
    // All ten written views are updated together whenever either bit is set, since the item is the
    // only tracked variable.
    if ((dirtyFlags & 0x3L) != 0) {

      org.dalnovan.meditationmusic.common.BindingAdaptersKt
              .isVisible(this.cvPremium, androidxDataBindingViewDataBindingSafeUnboxItemLocked);
      // The color is handed over as a string, and a null color is passed through as is.
      org.dalnovan.meditationmusic.common.BindingAdaptersKt
              .cardBackgroundColorFromString(this.cvSeriesSubCat, itemTrackCategoryColor);
      // The text view in slot 10 and the image in slot 9 both follow the same notMine flag.
      org.dalnovan.meditationmusic.common.BindingAdaptersKt
              .isVisible(this.mboundView10, itemNotMine);
      org.dalnovan.meditationmusic.common.BindingAdaptersKt
              .isVisible(this.mboundView9, itemNotMine);
      org.dalnovan.meditationmusic.common.BindingAdaptersKt
              .playBackState(this.playStateView, itemTrackPlayBackState);
      androidx.databinding.adapters.TextViewBindingAdapter
              .setText(this.tvLocalFavAdded, itemAddedTime);
      androidx.databinding.adapters.TextViewBindingAdapter
              .setText(this.tvSeriesCat, itemTrackCategoryName);
      androidx.databinding.adapters.TextViewBindingAdapter
              .setText(this.tvTrackDesc, itemTrackDescription);
      androidx.databinding.adapters.TextViewBindingAdapter
              .setText(this.tvTrackName, itemTrackName);
      androidx.databinding.adapters.TextViewBindingAdapter
              .setText(this.tvVersionString, itemTrackVersionString);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
