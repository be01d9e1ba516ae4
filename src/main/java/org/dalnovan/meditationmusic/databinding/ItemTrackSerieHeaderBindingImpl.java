/*
 * Binds a SeriesDto to a series header layout made of a header image, a title, a description and
 * two colored cards that show the category and sub-category names. The public constructor gathers
 * the layout's views into a nine-slot array, and the private one passes them to the base class,
 * clears their tags and marks everything dirty. Setting the model raises bit 0x1 of mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears the flags under the instance lock
 * and, if either known bit is set, pushes every model value into the views. After construction,
 * every read and write of mDirtyFlags happens inside a block synchronized on this instance.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalnovan.meditationmusic.R;

public class ItemTrackSerieHeaderBindingImpl extends ItemTrackSerieHeaderBinding {

    /**
     * Left null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression. The divider goes into slot 8, which
     * is why the array has nine slots (0 to 8) and the constructor reads bindings[8] as the
     * divider view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 8);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty from the outset. Bit 0x1 means the
     * model changed and bit 0x2 means a full rebind was requested.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemTrackSerieHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine views are resolved here because a constructor body cannot run any code before
        // this().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemTrackSerieHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. Slot 0 is
        // the root layout, which this class keeps itself rather than handing to the base class.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[8]
        );
        // Each bound view's tag is reset to null only after mapBindings has already read the
        // array, because the mapping step relies on those tags.
        this.cvSeriesCatDispName.setTag(null);
        this.cvSeriesSubCatDispName.setTag(null);
        this.ivSeriesHeaderImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSeriesCatDispName.setTag(null);
        this.tvSeriesDesc.setTag(null);
        this.tvSeriesSubCatDispName.setTag(null);
        this.tvSeriesTitle.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first bind so the views are filled without waiting for a model to be set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is dropped. This does no harm
            // because 0x2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings consumes the flags, and again
            // after each setSeriesModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the variable id for the series model. Any other id is ignored and reported as not
        // set by returning false.
        if (28 == variableId) {
            setSeriesModel((org.dalnovan.meditationmusic.model.SeriesDto) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSeriesModel(@Nullable org.dalnovan.meditationmusic.model.SeriesDto SeriesModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mSeriesModel = SeriesModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners about variable 28 and then asks the base class to schedule
        // executeBindings. Repeated calls before that runs only OR the same bit in again.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always returns false because the binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change made while the views are
            // being updated therefore sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String seriesModelCategoryColor = null;
        boolean seriesModelCategoryColorTextUtilsIsEmpty = false;
        java.lang.String seriesModelSubCategoryColor = null;
        java.lang.String seriesModelCategoryDisplayName = null;
        org.dalnovan.meditationmusic.model.SeriesDto seriesModel = mSeriesModel;
        java.lang.String seriesModelSubCategory = null;
        boolean seriesModelSubCategoryTextUtilsIsEmpty = false;
        java.lang.String seriesModelHeader = null;
        java.lang.String seriesModelTitle = null;
        boolean seriesModelCategoryDisplayNameTextUtilsIsEmpty = false;
        java.lang.String seriesModelDescription = null;
        boolean seriesModelSubCategoryTextUtilsIsEmptySeriesModelSubCatego = false;

        // Both bits lead to the same full read. For example, after invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the model is read even if it never changed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null, so both isEmpty checks come out true
                // and visibleIf receives false for both cards.
                if (seriesModel != null) {
                    // read seriesModel.subCategoryColor
                    seriesModelSubCategoryColor = seriesModel.getSubCategoryColor();
                    // read seriesModel.categoryColor
                    seriesModelCategoryColor = seriesModel.getCategoryColor();
                    // read seriesModel.categoryDisplayName
                    seriesModelCategoryDisplayName = seriesModel.getCategoryDisplayName();
                    // read seriesModel.subCategory
                    seriesModelSubCategory = seriesModel.getSubCategory();
                    // read seriesModel.header
                    seriesModelHeader = seriesModel.getHeader();
                    // read seriesModel.title
                    seriesModelTitle = seriesModel.getTitle();
                    // read seriesModel.description
                    seriesModelDescription = seriesModel.getDescription();
                }


                // read TextUtils.isEmpty(seriesModel.categoryDisplayName)
                seriesModelCategoryDisplayNameTextUtilsIsEmpty = android.text.TextUtils.isEmpty(seriesModelCategoryDisplayName);
                // read !TextUtils.isEmpty(seriesModel.categoryDisplayName)
                seriesModelCategoryColorTextUtilsIsEmpty = !seriesModelCategoryDisplayNameTextUtilsIsEmpty;
                // read TextUtils.isEmpty(seriesModel.subCategory)
                seriesModelSubCategoryTextUtilsIsEmpty = android.text.TextUtils.isEmpty(seriesModelSubCategory);
                // read !TextUtils.isEmpty(seriesModel.subCategory)
                seriesModelSubCategoryTextUtilsIsEmptySeriesModelSubCatego = !seriesModelSubCategoryTextUtilsIsEmpty;
        }
        // Repeats the 0x3 test, so the views are written exactly when the values above were read.
        if ((dirtyFlags & 0x3L) != 0) {


                org.dalnovan.meditationmusic.common.BindingAdaptersKt.cardBackgroundColorFromString(this.cvSeriesCatDispName, seriesModelCategoryColor);
                // seriesModelCategoryColorTextUtilsIsEmpty holds !isEmpty(categoryDisplayName)
                // despite its name. The card therefore shows only when the display name has text,
                // even if a category color is set.
                org.dalnovan.meditationmusic.common.BindingAdaptersKt.visibleIf(this.cvSeriesCatDispName, seriesModelCategoryColorTextUtilsIsEmpty);
                org.dalnovan.meditationmusic.common.BindingAdaptersKt.cardBackgroundColorFromString(this.cvSeriesSubCatDispName, seriesModelSubCategoryColor);
                // The sub-category card shows when the sub-category text is non-empty. That same
                // text, not a separate display name, fills tvSeriesSubCatDispName.
                org.dalnovan.meditationmusic.common.BindingAdaptersKt.visibleIf(this.cvSeriesSubCatDispName, seriesModelSubCategoryTextUtilsIsEmptySeriesModelSubCatego);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesCatDispName, seriesModelCategoryDisplayName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesDesc, seriesModelDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesSubCatDispName, seriesModelSubCategory);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesTitle, seriesModelTitle);
            // setTransitionName exists only from API 21, so older builds skip giving the header
            // image the model's header string as its transition name.
            if(getBuildSdkInt() >= 21) {

                    this.ivSeriesHeaderImage.setTransitionName(seriesModelHeader);
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): seriesModel
        flag 1 (0x2L): null
    flag mapping end*/
}
