/*
 * Implements the library row binding. Each setter stores its value, sets one dirty bit and
 * requests a rebind, and executeBindings later takes and clears the bits under the object lock.
 * From the three values it derives the card color, footer drawable, title and subtitle colors, new
 * and premium badges, and the playback status card with its label. It writes each group of views
 * only when that group's value, or the invalidate-all bit, is dirty. Extra bits added to the local
 * copy of the flags during the pass decide which branch values still need reading.
 */
package org.dalnovan.meditationmusic.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.common.BindingAdaptersKt;
import org.dalnovan.meditationmusic.model.LibrarySeries;
import org.dalnovan.meditationmusic.player.PlayBackState;

public class ItemLibraryListBindingImpl extends ItemLibraryListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views listed here are found by layout id and stored at the given slot; mapBindings fills
    // slots 0 to 7 from view tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_series_header_image, 8);
    sViewsWithIds.put(R.id.cv_series_sub_cat, 9);
    sViewsWithIds.put(R.id.tv_series_sub_cat, 10);
    sViewsWithIds.put(R.id.iv_single, 11);
  }

  @NonNull
  private final MaterialCardView mboundView1;

  @NonNull
  private final TextView mboundView2;

  // 0x1 item, 0x2 isSubscribed, 0x4 playbackState, 0x8 invalidate all; higher bits mark branches
  private long mDirtyFlags = -1L;

  public ItemLibraryListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 12 slots. Slot 0 is the root MaterialCardView, and slots 1 and 2 are the
    // status card and its label, which only this class keeps.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemLibraryListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (CardView) bindings[9]
        , (ImageView) bindings[3]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[11]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    // Tags are cleared only on the views found by tag; the four views found by id keep theirs.
    this.cvMainContainer.setTag(null);
    this.ivNew.setTag(null);
    this.ivPremium.setTag(null);
    this.llBtmBackground.setTag(null);
    this.mboundView1 = (MaterialCardView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvSeriesSubTitle.setTag(null);
    this.tvSeriesTitle.setTag(null);
    setRootTag(root);
    // Leaves only the invalidate-all bit set, so the first pass writes every bound view.
    invalidateAll();
  }

  /**
   * Assigns rather than ORs: any pending single-value bits are replaced by the invalidate-all bit,
   * which every mask in executeBindings includes.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Each id matches the one its setter passes to notifyPropertyChanged; any other id returns
      // false.
      if (20 == variableId) {
        setItem((LibrarySeries) variable);
      }
      else if (14 == variableId) {
        setIsSubscribed((java.lang.Boolean) variable);
      }
      else if (24 == variableId) {
        setPlaybackState((PlayBackState) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setIsSubscribed(@Nullable Boolean IsSubscribed) {
    this.mIsSubscribed = IsSubscribed;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable LibrarySeries Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setPlaybackState(@Nullable PlayBackState PlaybackState) {
    this.mPlaybackState = PlaybackState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then zeroing under the lock means a setter that runs during a pass sets fresh
    // bits and requests another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemSubCategoryColor = null;
    Drawable itemIsPremiumLlBtmBackgroundAndroidDrawableSerieFooterPremiumLlBtmBackgroundAndroidDrawableSerieFooterRegular = null;
    boolean itemIsNew = false;
    int itemIsPremiumTvSeriesTitleGetColorFromResourceTvSeriesTitleOrgDalnovanMeditationmusicColorWhiteTvSeriesTitleGetColorFromResourceTvSeriesTitleOrgDalnovanMeditationmusicColorTextBlackDayWhiteNight = 0;
    java.lang.String itemTitle = null;
    java.lang.String itemSubTitle = null;
    boolean itemIsPremium = false;
    boolean playbackStateEqualsPlaying = false;
    boolean notIsSubscribed = false;
    int itemIsPremiumTvSeriesSubTitleGetColorFromResourceTvSeriesSubTitleOrgDalnovanMeditationmusicColorWhiteTvSeriesSubTitleGetColorFromResourceTvSeriesSubTitleOrgDalnovanMeditationmusicColorDarkerGrayDayFrenchGrayNight = 0;
    boolean applyPremiumIsVisible = false;
    java.lang.String playbackStateEqualsPlayingMboundView2GetResourcesGetStringCurrentlyPlayingMboundView2GetResourcesGetStringCurrentlyPaused = null;
    boolean playbackStatus = false;
    boolean playbackStatusIsVisible = false;
    PlayBackState playbackState = mPlaybackState;
    java.lang.Boolean isSubscribed = mIsSubscribed;
    LibrarySeries item = mItem;

    // Mask 0x9 is item (0x1) or invalidate-all (0x8). With a null item, every derived value keeps
    // its default, so the titles become null and the non-premium colors and footer are chosen.
    if ((dirtyFlags & 0x9L) != 0) {

        if (item != null) {
          // read item.isNew
          itemIsNew = item.isNew();
          // read item.title
          itemTitle = item.getTitle();
          // read item.subCategoryColor
          itemSubCategoryColor = item.getSubCategoryColor();
          // read item.isPremium
          itemIsPremium = item.isPremium();
          // read item.subTitle
          itemSubTitle = item.getSubTitle();
        }
      if((dirtyFlags & 0x9L) != 0) {
        if(itemIsPremium) {
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x1000L;
        }
      }

        // read item.isPremium ? @color/white : @color/textBlackDayWhiteNight
        itemIsPremiumTvSeriesTitleGetColorFromResourceTvSeriesTitleOrgDalnovanMeditationmusicColorWhiteTvSeriesTitleGetColorFromResourceTvSeriesTitleOrgDalnovanMeditationmusicColorTextBlackDayWhiteNight = ((itemIsPremium) ? (getColorFromResource(tvSeriesTitle, R.color.white)) : (getColorFromResource(tvSeriesTitle, R.color.textBlackDayWhiteNight)));
        // read item.isPremium ? @drawable/serie_footer_premium : @drawable/serie_footer_regular
        itemIsPremiumLlBtmBackgroundAndroidDrawableSerieFooterPremiumLlBtmBackgroundAndroidDrawableSerieFooterRegular = ((itemIsPremium) ? (AppCompatResources.getDrawable(llBtmBackground.getContext(), R.drawable.serie_footer_premium)) : (AppCompatResources.getDrawable(llBtmBackground.getContext(), R.drawable.serie_footer_regular)));
        // read item.isPremium ? @color/white : @color/darkerGrayDayFrenchGrayNight
        itemIsPremiumTvSeriesSubTitleGetColorFromResourceTvSeriesSubTitleOrgDalnovanMeditationmusicColorWhiteTvSeriesSubTitleGetColorFromResourceTvSeriesSubTitleOrgDalnovanMeditationmusicColorDarkerGrayDayFrenchGrayNight = ((itemIsPremium) ? (getColorFromResource(tvSeriesSubTitle, R.color.white)) : (getColorFromResource(tvSeriesSubTitle, R.color.darkerGrayDayFrenchGrayNight)));
    }
    // Mask 0xb adds isSubscribed (0x2) to the item bits, since the premium badge depends on both.
    // safeUnbox turns a null Boolean into false, so null counts as not subscribed.
    if ((dirtyFlags & 0xbL) != 0) {

        // read !isSubscribed
        notIsSubscribed = !ViewDataBinding.safeUnbox(isSubscribed);
      if((dirtyFlags & 0xbL) != 0) {
          // 0x8000 asks for item.isPremium to be read further down; when subscribed, 0x4000 is set
          // instead and the badge stays hidden.
          if(notIsSubscribed) {
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x4000L;
          }
      }
    }
    // Mask 0xc is playbackState (0x4) or invalidate-all. The label is currently_playing only for
    // Playing; any other state, null included, gets currently_paused.
    if ((dirtyFlags & 0xcL) != 0) {

        // read playbackState == Playing
        playbackStateEqualsPlaying = (playbackState) == (PlayBackState.Playing);
        if((dirtyFlags & 0xcL) != 0) {
            // 0x10, set whenever the state is not Playing, triggers the Paused check below.
            if(playbackStateEqualsPlaying) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }

        // read playbackState == Playing ? @string/currently_playing : @string/currently_paused
        playbackStateEqualsPlayingMboundView2GetResourcesGetStringCurrentlyPlayingMboundView2GetResourcesGetStringCurrentlyPaused = ((playbackStateEqualsPlaying) ? (mboundView2.getResources().getString(R.string.currently_playing)) : (mboundView2.getResources().getString(R.string.currently_paused)));
    }
    // Runs only when the badge group is dirty and the user is not subscribed; a null item leaves
    // the badge hidden.
    if((dirtyFlags & 0x8000L) != 0) {

        if (item != null) {
          // read item.isPremium
          applyPremiumIsVisible = item.isPremium();
        }
    }
    if((dirtyFlags & 0x10L) != 0) {

        // A null state fails this guard and leaves the status card hidden.
        if (playbackState != null) {
          // read playbackState == Paused
          playbackStatusIsVisible = (playbackState) == (PlayBackState.Paused);
        }
    }
    // The status card shows for Playing or Paused. Example: Paused gives
    // playbackStateEqualsPlaying false, which sets 0x10; the check above then reads true, so
    // playbackStatus is true.
    if((dirtyFlags & 0xcL) != 0) {

        if(playbackStateEqualsPlaying) {
            playbackStatus = true;
        }
        else {
            playbackStatus = playbackStatusIsVisible;
        }
    }
    // Example: isSubscribed true gives notIsSubscribed false, so the badge is forced off even for
    // a premium item. isSubscribed null with a premium item shows it.
    if((dirtyFlags & 0xbL) != 0) {

        // premium badge only for users without a subscription
        if(!notIsSubscribed) {
            applyPremiumIsVisible = false;
        }
    }
    // Writes all item-driven views together; cardBackgroundColorFromString receives the raw color
    // string, which is null when item is null.
    if ((dirtyFlags & 0x9L) != 0) {

      BindingAdaptersKt.cardBackgroundColorFromString(this.cvMainContainer, itemSubCategoryColor);
      BindingAdaptersKt.isVisible(this.ivNew, itemIsNew);
      ViewBindingAdapter.setBackground(this.llBtmBackground, itemIsPremiumLlBtmBackgroundAndroidDrawableSerieFooterPremiumLlBtmBackgroundAndroidDrawableSerieFooterRegular);
      TextViewBindingAdapter.setText(this.tvSeriesSubTitle, itemSubTitle);
      this.tvSeriesSubTitle.setTextColor(itemIsPremiumTvSeriesSubTitleGetColorFromResourceTvSeriesSubTitleOrgDalnovanMeditationmusicColorWhiteTvSeriesSubTitleGetColorFromResourceTvSeriesSubTitleOrgDalnovanMeditationmusicColorDarkerGrayDayFrenchGrayNight);
      TextViewBindingAdapter.setText(this.tvSeriesTitle, itemTitle);
      this.tvSeriesTitle.setTextColor(itemIsPremiumTvSeriesTitleGetColorFromResourceTvSeriesTitleOrgDalnovanMeditationmusicColorWhiteTvSeriesTitleGetColorFromResourceTvSeriesTitleOrgDalnovanMeditationmusicColorTextBlackDayWhiteNight);
    }
    // ivPremium is written only with the subscription group, so a change to playback state alone
    // leaves it as it was.
    if ((dirtyFlags & 0xbL) != 0) {

      BindingAdaptersKt.isVisible(this.ivPremium, applyPremiumIsVisible);
    }
    // mboundView2 gets its label even when mboundView1 is hidden.
    if ((dirtyFlags & 0xcL) != 0) {

      BindingAdaptersKt.isVisible(this.mboundView1, playbackStatus);
      TextViewBindingAdapter.setText(this.mboundView2, playbackStateEqualsPlayingMboundView2GetResourcesGetStringCurrentlyPlayingMboundView2GetResourcesGetStringCurrentlyPaused);
    }
  }

}
