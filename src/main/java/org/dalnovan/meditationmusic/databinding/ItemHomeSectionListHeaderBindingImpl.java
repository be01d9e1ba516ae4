/*
 * Pushes a section header's title, subtitle, title colour and a flag that hides the "view all"
 * card onto the header layout's views. Each setter stores its value, ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose inputs changed, so several setter calls made before a
 * rebind are applied in one pass. invalidateAll sets bit 0x10, which every mask in executeBindings
 * includes, so it forces a full refresh.
 */
package org.dalnovan.meditationmusic.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

@SuppressWarnings("unchecked")
public class ItemHomeSectionListHeaderBindingImpl extends ItemHomeSectionListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_header has no binding expression, so it is found by id and given the last slot, 4, of
        // the bindings array; slots 0 to 3 hold the views the layout marks for binding.
        sViewsWithIds.put(R.id.ll_header, 4);
    }

    public ItemHomeSectionListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has five slots, 0 to 4, and the private constructor casts each slot
        // to the view type the superclass expects, in the superclass's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeSectionListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Once the views are mapped, their binding tags are cleared, the root is tagged with this
        // binding, and invalidateAll schedules the first full bind.
        this.clHeader.setTag(null);
        this.cvViewAll.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to no variable; it only marks everything as changed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the bits, and true again after
            // any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter, casting the object, and returns false for any
        // id outside the four this layout declares.
        boolean variableSet = true;
        // titleTextColor
        if (36 == variableId) {
            setTitleTextColor((String) variable);
        }
        // hideViewAll
        else if (11 == variableId) {
            setHideViewAll((Boolean) variable);
        }
        // subTitle
        else if (29 == variableId) {
            setSubTitle((String) variable);
        }
        // title
        else if (34 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleTextColor(@Nullable String TitleTextColor) {
        // All four setters follow the same pattern: store the value, set the variable's bit under
        // the lock, notify observers of the property id, then request a rebind that will run
        // executeBindings.
        this.mTitleTextColor = TitleTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setHideViewAll(@Nullable Boolean HideViewAll) {
        this.mHideViewAll = HideViewAll;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, since zero local fields are passed to the superclass, so
        // only the setters trigger rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits together means a setter that runs during this pass sets a
        // fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextColor = mTitleTextColor;
        java.lang.Boolean hideViewAll = mHideViewAll;
        java.lang.String subTitle = mSubTitle;
        java.lang.String title = mTitle;

        boolean hideViewAllUnboxed = false;
        boolean subTitleNotEmpty = false;

        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox maps a null hideViewAll to false, so isGone gets false when the flag was
            // never set.
            hideViewAllUnboxed = ViewDataBinding.safeUnbox(hideViewAll);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null or empty subtitle gives false, so isVisible on tvSubTitle gets false; "Calm"
            // gives true.
            subTitleNotEmpty = !TextUtils.isEmpty(subTitle);
        }

        // One colour string applies to both the category name text and the subtitle text.
        if ((dirtyFlags & 0x11L) != 0) {
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.textColorFromString(this.tvCategoryName, titleTextColor);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.textColorFromString(this.tvSubTitle, titleTextColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.isGone(this.cvViewAll, hideViewAllUnboxed);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, subTitle);
            org.dalnovan.meditationmusic.common.BindingAdaptersKt.isVisible(this.tvSubTitle, subTitleNotEmpty);
        }
        // Example: setTitle("Sleep") leaves dirtyFlags at 0x8, so only this block runs and only
        // tvCategoryName changes.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleTextColor
        flag 1 (0x2L): hideViewAll
        flag 2 (0x4L): subTitle
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
