/*
 * Concrete binding for the breathe-section layout that only locates views. It declares no
 * variables, so executeBindings has nothing to push and just clears the dirty flag. mapBindings
 * places the root in slot 0 and the three id-mapped views in slots 1 to 3.
 */
package org.dalnovan.meditationmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public class ItemBreatheSectionBindingImpl extends ItemBreatheSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor, which are 1,
        // 3 and 2 in that order.
        sViewsWithIds.put(R.id.rl_category_list_item_main, 1);
        sViewsWithIds.put(R.id.tv_category_name, 2);
        sViewsWithIds.put(R.id.rv_loading, 3);
    }

    public ItemBreatheSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the tagged root plus the three views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBreatheSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The root's binding tag served only to find it and is cleared afterwards.
        this.cvCategoryListItemMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and it is tied to no variable; it just makes the first pass
            // pending.
            mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
