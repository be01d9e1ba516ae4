/*
 * Pushes one SeriesCategoryModel into a category card: background and text colors given as
 * strings, the category name, the visibility of the view-all card, and a corner radius that
 * depends on the card type. setItem stores the model and sets dirty bit 0x1, while invalidateAll
 * sets 0x2. executeBindings reads and clears these bits under the lock and, if either is set,
 * recomputes and applies every value in one group. The sub-category RecyclerView and its
 * RelativeLayout are exposed through the base class and are not written to here.
 */
package org.dalnovan.meditationmusic.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.Locale;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.common.BindingAdaptersKt;
import org.dalnovan.meditationmusic.model.SeriesCategoryModel;

public class ItemSerieCategoryBindingImpl extends ItemSerieCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are located by id at slots 3 and 4 rather than by binding tag.
        sViewsWithIds.put(R.id.rl_category_list_item_main, 3);
        sViewsWithIds.put(R.id.rv_sub_cat_list, 4);
    }

    public ItemSerieCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one per view field in the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSerieCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (CardView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            );
        // Only the three views written during binding have their tags cleared.
        this.cvCategoryListItemMain.setTag(null);
        this.cvViewAll.setTag(null);
        this.tvCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask, so the first pass applies every value even
                // with a null item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, since the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false without touching state.
        if (22 == variableId) {
            setItem((SeriesCategoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SeriesCategoryModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 matches 0x3, so every call re-applies all values, even for the same model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the model are not observed; a fresh setItem call is needed to show them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset inside the lock so a setter running during this pass schedules another
        // rebind instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        SeriesCategoryModel item = mItem;
        // item.backgroundColor
        java.lang.String itemBackgroundColor = null;
        // item.cardType
        java.lang.String itemCardType = null;
        // item.textColor
        java.lang.String itemTextColor = null;
        // item.featured
        boolean itemFeatured = false;
        // item.cardType != null
        boolean itemCardTypeNotNull = false;
        // item.categoryName
        java.lang.String itemCategoryName = null;
        // android.text.TextUtils.equals(item.cardType != null ? item.cardType.toLowerCase(Locale.US) : null, "square")
        boolean itemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSAndroidTextTextUtilsEqualsItemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSSquare = false;
        // android.text.TextUtils.equals(item.cardType != null ? item.cardType.toLowerCase(Locale.US) : null, "square") ? @dimen/serie_card_radius_square :
        // @dimen/serie_card_radius
        float itemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSAndroidTextTextUtilsEqualsItemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSSquareItemSerieCardRadiusSquareItemSerieCardRadius = 0f;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all strings stay null and featured stays false, so the radius falls
            // back to serie_card_radius.
            if (item != null) {
                // read item.backgroundColor
                itemBackgroundColor = item.getBackgroundColor();
                // read item.categoryName
                itemCategoryName = item.getCategoryName();
                // read item.textColor
                itemTextColor = item.getTextColor();
                // read item.cardType
                itemCardType = item.getCardType();
                // read item.featured
                itemFeatured = item.isFeatured();
            }
                // read item.cardType != null
                itemCardTypeNotNull = (itemCardType) != (null);

                // read android.text.TextUtils.equals(item.cardType != null ? item.cardType.toLowerCase(Locale.US) : null, "square")
                itemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSAndroidTextTextUtilsEqualsItemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSSquare = TextUtils.equals(((itemCardTypeNotNull) ? (itemCardType.toLowerCase(Locale.US)) : (null)), "square");
            // The card type match ignores case: "Square" lowercases with Locale.US to "square" and
            // selects serie_card_radius_square, while null, empty or any other value gets
            // serie_card_radius. Locale.US keeps the lowercasing the same whatever the device
            // language.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSAndroidTextTextUtilsEqualsItemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSSquare) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read android.text.TextUtils.equals(item.cardType != null ? item.cardType.toLowerCase(Locale.US) : null, "square") ? @dimen/serie_card_radius_square : @dimen/serie_card_radius
                itemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSAndroidTextTextUtilsEqualsItemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSSquareItemSerieCardRadiusSquareItemSerieCardRadius = ((itemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSAndroidTextTextUtilsEqualsItemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSSquare) ? (cvCategoryListItemMain.getResources().getDimension(R.dimen.serie_card_radius_square)) : (cvCategoryListItemMain.getResources().getDimension(R.dimen.serie_card_radius)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The main card's background comes from the model's color string; the view-all card's
            // visibility follows item.featured through isInvisible.
            BindingAdaptersKt.cardBackgroundColorFromString(this.cvCategoryListItemMain, itemBackgroundColor);
            // getDimension returns pixels, so the radius is ready to use without further
            // conversion.
            this.cvCategoryListItemMain.setRadius(itemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSAndroidTextTextUtilsEqualsItemCardTypeNotNullItemCardTypeToLowerCaseLocaleUSSquareItemSerieCardRadiusSquareItemSerieCardRadius);
            // item.featured
            BindingAdaptersKt.isInvisible(this.cvViewAll, itemFeatured);
            // Name and text color both go to tvCategoryName; a null item clears the name.
            TextViewBindingAdapter.setText(this.tvCategoryName, itemCategoryName);
            // item.textColor
            BindingAdaptersKt.textColorFromString(this.tvCategoryName, itemTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
