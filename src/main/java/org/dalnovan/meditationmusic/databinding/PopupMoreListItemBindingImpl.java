/*
 * Fills the popup list item binding by finding its views through a fixed id-to-slot table, with no
 * variables to bind. Its dirty flag is set on construction and by invalidateAll, and
 * executeBindings only clears it, so a pending rebind does no view work.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalnovan.meditationmusic.R;

public class PopupMoreListItemBindingImpl extends PopupMoreListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, found by tag rather than by id. That is why the array
        // size passed to mapBindings is 8, covering slots 0 to 7.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.cl_main_bg, 2);
        sViewsWithIds.put(R.id.iv_popup_list_item, 3);
        sViewsWithIds.put(R.id.tv_popup_list_item, 4);
        sViewsWithIds.put(R.id.end_frame, 5);
        sViewsWithIds.put(R.id.logout, 6);
        sViewsWithIds.put(R.id.arrow, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupMoreListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupMoreListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: arrow is
        // slot 7 but is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, which has no entry in the id table.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables. It keeps
                // hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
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
            // No variable id is checked, so every call returns true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since nothing in this layout depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
