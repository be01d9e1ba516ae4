/*
 * Shows a Rule's name in the layout's single text view, which is also the root. setItem or
 * setVariable stores the rule, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits and writes the name. The constructor ends by calling
 * invalidateAll, which sets bit 0x2 so the text is written once even with no rule set.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a Rule's name in the root text view. Bit 0x1 marks a new item, bit 0x2 a full refresh.
 */
public class ItemRulesBreatheBindingImpl extends ItemRulesBreatheBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.TextView mboundView0;
    /**
     * Read and written only under this object's lock. The starting -1 is replaced by 0x2 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemRulesBreatheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, holds the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemRulesBreatheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag the view carried for mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 20 matches the id setItem passes to notifyPropertyChanged. Any other id leaves the
        // item unchanged and returns false.
        if (20 == variableId) {
            setItem((org.dalnovan.meditationmusic.ui.fragments.breathe.data.Rule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable org.dalnovan.meditationmusic.ui.fragments.breathe.data.Rule Item) {
        this.mItem = Item;
        synchronized (this) {
            // Uses OR so a pending full-refresh bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so a setItem during this pass raises
            // a new bit and causes another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        org.dalnovan.meditationmusic.ui.fragments.breathe.data.Rule item = mItem;

        // For example, 0x2 after construction and 0x1 after setItem both pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemName = item.getName();
            }
            // With a null rule the text is set to null, which clears any earlier name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
