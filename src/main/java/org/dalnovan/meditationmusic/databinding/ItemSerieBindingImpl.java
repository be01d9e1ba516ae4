/*
 * Turns a SeriesDatabaseView, a HomeSectionType and a nullable Boolean subscription flag into view
 * state for one series card. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock, then re-applies
 * only the view groups whose inputs changed. Bits 0x1, 0x2 and 0x4 mark the three variables and
 * 0x8 marks a full refresh. Higher bits are set in a local copy during one pass to record which
 * branch a condition took, so later steps read only the item fields that branch needs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.mm.common.domain.enums.HomeSectionType;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.common.BindingAdaptersKt;
import org.dalnovan.meditationmusic.model.SeriesDatabaseView;
import org.dalnovan.meditationmusic.player.PlayBackState;
import org.dalnovan.meditationmusic.ui.view.PlayStateView;

/**
 * Binds one SeriesDatabaseView row: title, subtitle, category text, colors, premium and new badges,
 * and the play state. Three variables drive it: item, sectionType and isSubscribed. Outside a
 * Category section the chip shows the category, inside one the sub-category.
 */
public class ItemSerieBindingImpl extends ItemSerieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Two views are located by id and placed at slots 11 and 12 of the bindings array; the other
     * slots are filled from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_series_image, 11);
        sViewsWithIds.put(R.id.iv_single, 12);
    }
    /**
     * Inner layout at slot 2 whose background follows isPremium; the base class has no field for
     * it, so this class keeps its own reference.
     */
    @NonNull
    private final ConstraintLayout mboundView2;

    public ItemSerieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, 0 to 12, cover every view the binding reaches, including the two found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSerieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields are watched, which is why onFieldChange
        // returns false; each cast ties one array slot to one base-class field.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (MaterialCardView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (PlayStateView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // Clearing the tags stops these views from being mapped again, and setRootTag then links
        // the root view back to this binding.
        this.cvSeriesListItemMain.setTag(null);
        this.cvSeriesSubCat.setTag(null);
        this.ivNew.setTag(null);
        this.ivPremium.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.playStateView.setTag(null);
        this.tvSeriesSubCat.setTag(null);
        this.tvSeriesSubTitle.setTag(null);
        this.tvSeriesTitle.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill every view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches all three masks 0x9, 0xb and 0xd, so
                // every view group runs once.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter, using the same id that setter passes to
        // notifyPropertyChanged; an unknown id returns false, and an object of the wrong type
        // fails at the cast.
        if (20 == variableId) {
            setItem((SeriesDatabaseView) variable);
        }
        else if (27 == variableId) {
            setSectionType((HomeSectionType) variable);
        }
        else if (14 == variableId) {
            setIsSubscribed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SeriesDatabaseView Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 matches masks 0x9, 0xb and 0xd, so a new item refreshes every view group.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSectionType(@Nullable HomeSectionType SectionType) {
        this.mSectionType = SectionType;
        synchronized(this) {
            // Bit 0x2 matches only mask 0xb, so a section change rewrites just the chip text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsSubscribed(@Nullable java.lang.Boolean IsSubscribed) {
        this.mIsSubscribed = IsSubscribed;
        synchronized(this) {
            // Bit 0x4 matches only mask 0xd, so a subscription change re-evaluates just the
            // premium badge.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the item never trigger a rebind
        // by themselves; a new setItem call is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock so a setter running during this pass sets fresh bits for
        // the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        SeriesDatabaseView item = mItem;
        // sectionType
        HomeSectionType sectionType = mSectionType;
        // isSubscribed
        java.lang.Boolean isSubscribed = mIsSubscribed;
        // sectionType != Category
        boolean isFeaturedModeUnboxed = false;
        // isSubscribed == false
        boolean isSubscribedBoolFalse = false;
        // item.seriesCategoryDisplayName
        java.lang.String itemSeriesCategoryDisplayName = null;
        // item.seriesSubCategory
        java.lang.String itemSeriesSubCategory = null;
        // item.seriesSubtitle
        java.lang.String itemSeriesSubtitle = null;
        // item.isPremium
        boolean itemIsPremium = false;
        // item.playState
        PlayBackState itemPlayState = null;
        // isSubscribed == false ? (item.isPremium) : false
        boolean isSubscribedBoolFalseItemIsPremium = false;
        // isFeaturedMode ? item.seriesCategoryDisplayName : item.seriesSubCategory
        java.lang.String isFeaturedModeItemSeriesCategoryDisplayNameItemSeriesSubCategory = null;
        // item.seriesSubCatColor
        java.lang.String itemSeriesSubCatColor = null;
        // item.isPremium ? @color/white : @color/black
        int itemIsPremiumCompatColorWhiteCompatColorBlack = 0;
        // item.isPremium
        boolean itemIsPremium1 = false;
        // item.seriesTitle
        java.lang.String itemSeriesTitle = null;
        // item.isNew
        boolean itemIsNew = false;
        // item.isPremium ? @color/white : @color/darker_gray
        int itemIsPremiumCompatColorWhiteCompatColorDarkerGray = 0;
        // item.isPremium ? @drawable/home_screen_gradient : @drawable/gradient_white
        Drawable itemIsPremiumDrawableHomeScreenGradientDrawableGradientWhite = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // With a null item every read keeps its default, so isPremium is false and the card
            // gets black title, darker_gray subtitle, gradient_white background and null text.
            if (item != null) {
                // read item.isNew
                itemIsNew = item.isNew();
                // read item.seriesSubtitle
                itemSeriesSubtitle = item.getSubTitle();
                // read item.isPremium
                itemIsPremium = item.isPremium();
                // read item.seriesSubCatColor
                itemSeriesSubCatColor = item.getSubCategoryColor();
                // read item.playState
                itemPlayState = item.getStateOfPlayback();
                // read item.seriesTitle
                itemSeriesTitle = item.getTitle();
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemIsPremium) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read item.isPremium ? @color/white : @color/black
                itemIsPremiumCompatColorWhiteCompatColorBlack = ((itemIsPremium) ? (getColorFromResource(tvSeriesTitle, R.color.white)) : (getColorFromResource(tvSeriesTitle, R.color.black)));
                // read item.isPremium ? @color/white : @color/darker_gray
                itemIsPremiumCompatColorWhiteCompatColorDarkerGray = ((itemIsPremium) ? (getColorFromResource(tvSeriesSubTitle, R.color.white)) : (getColorFromResource(tvSeriesSubTitle, R.color.darker_gray)));
                // read item.isPremium ? @drawable/home_screen_gradient : @drawable/gradient_white
                itemIsPremiumDrawableHomeScreenGradientDrawableGradientWhite = ((itemIsPremium) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.home_screen_gradient)) : (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.gradient_white)));
        }
        // The chip-text choice is stored as bit 0x80 for the category display name or 0x40 for the
        // sub-category, so the read further down fetches only the string that will be shown.
        if ((dirtyFlags & 0xbL) != 0) {

                // Outside a Category section, and with a null sectionType, the chip shows the
                // category.
                isFeaturedModeUnboxed = sectionType != HomeSectionType.Category;
            if((dirtyFlags & 0xbL) != 0) {
                if(isFeaturedModeUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // safeUnbox turns a null isSubscribed into false, so a null flag counts as not subscribed;
        // bit 0x2000 then asks for item.isPremium further down.
        if ((dirtyFlags & 0xdL) != 0) {

            // read isSubscribed == false
            isSubscribedBoolFalse = !ViewDataBinding.safeUnbox(isSubscribed);
            if((dirtyFlags & 0xdL) != 0) {
                if(isSubscribedBoolFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // 0x20c0 is 0x2000 | 0x80 | 0x40. Example: only isSubscribed changes to false, so dirty is
        // 0x4; the 0x9 group is skipped, the 0xd group sets 0x2000, and isPremium is read here on
        // its own.
        if ((dirtyFlags & 0x20c0L) != 0) {

            if ((dirtyFlags & 0x2000L) != 0 && item != null) {
                // read item.isPremium
                itemIsPremium1 = item.isPremium();
            }
            if ((dirtyFlags & 0x40L) != 0 && item != null) {
                // read item.seriesSubCategory
                itemSeriesSubCategory = item.getSubCategory();
            }
            if ((dirtyFlags & 0x80L) != 0 && item != null) {
                // read item.seriesCategoryDisplayName
                itemSeriesCategoryDisplayName = item.getCategoryDisplayName();
            }
        }
        // A null item leaves both strings null, so the chip text is cleared.
        if ((dirtyFlags & 0xbL) != 0) {

                // read isFeaturedMode ? item.seriesCategoryDisplayName : item.seriesSubCategory
                isFeaturedModeItemSeriesCategoryDisplayNameItemSeriesSubCategory = isFeaturedModeUnboxed ? itemSeriesCategoryDisplayName : itemSeriesSubCategory;
        }
        // The badge shows only when the user is not subscribed and the item is premium; true for
        // isSubscribed gives false whatever the item says.
        if ((dirtyFlags & 0xdL) != 0) {

                // read isSubscribed == false ? (item.isPremium) : false
                isSubscribedBoolFalseItemIsPremium = isSubscribedBoolFalse ? itemIsPremium1 : false;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Both cards take the same sub-category color string.
            BindingAdaptersKt.cardBackgroundColorFromString(this.cvSeriesListItemMain, itemSeriesSubCatColor);
            BindingAdaptersKt.cardBackgroundColorFromString(this.cvSeriesSubCat, itemSeriesSubCatColor);
            // item.stateOfPlayback
            BindingAdaptersKt.playBackState(this.playStateView, itemPlayState);
            // item.isNew
            BindingAdaptersKt.isVisible(this.ivNew, itemIsNew);
            ViewBindingAdapter.setBackground(this.mboundView2, itemIsPremiumDrawableHomeScreenGradientDrawableGradientWhite);

            TextViewBindingAdapter.setText(this.tvSeriesSubTitle, itemSeriesSubtitle);
            // White text on premium items pairs with the home_screen_gradient background set just
            // above; non-premium items pair gray and black text with gradient_white.
            this.tvSeriesSubTitle.setTextColor(itemIsPremiumCompatColorWhiteCompatColorDarkerGray);
            TextViewBindingAdapter.setText(this.tvSeriesTitle, itemSeriesTitle);
            this.tvSeriesTitle.setTextColor(itemIsPremiumCompatColorWhiteCompatColorBlack);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs whenever the item, the subscription flag or a full refresh changes the badge
            // inputs.
            BindingAdaptersKt.isVisible(this.ivPremium, isSubscribedBoolFalseItemIsPremium);
        }
        // Runs on item, sectionType or full refresh, the same mask used to compute the chip text.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.tvSeriesSubCat, isFeaturedModeItemSeriesCategoryDisplayNameItemSeriesSubCategory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
