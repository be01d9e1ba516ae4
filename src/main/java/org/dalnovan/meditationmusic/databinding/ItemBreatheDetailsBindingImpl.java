/*
 * Binds a breathe-details item by showing its name in tvCategoryName. setItem sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits, reads the name (null when the item
 * is null) and sets the text. No observables are tracked, so changes arrive only through setItem
 * or invalidateAll.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.dalnovan.meditationmusic.R;

public class ItemBreatheDetailsBindingImpl extends ItemBreatheDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Only the three views without expressions are listed, at indices 2 to 4; the root is
        // index 0 and the name text index 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_category_list_item_main, 2);
        sViewsWithIds.put(R.id.cv_background, 3);
        sViewsWithIds.put(R.id.rv_items, 4);
    }

    /**
     * 0x1 is item changed and 0x2 full invalidate; the -1 start makes the first pass run every
     * binding.
     */
    private long mDirtyFlags = -1L;

    public ItemBreatheDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemBreatheDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[3], (android.widget.FrameLayout) bindings[0], (android.widget.RelativeLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[1]
        );
        this.cvCategoryListItemMain.setTag(null);
        this.tvCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls within mask 0x3, so the text is reset on the next pass.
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
        // 20 is the id sent to notifyPropertyChanged for item; other ids return false.
        if (20 == variableId) {
            setItem((org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is set under the lock, while the field itself is written before it.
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
            dirtyFlags = mDirtyFlags;
            // Copying then clearing under the lock keeps changes made during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType item = mItem;

        java.lang.String flatmapFlagItemGetName = null;
        // 0x3 covers a new item (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            if (item == null) {
                flatmapFlagItemGetName = null;
            } else {
                flatmapFlagItemGetName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The library adapter compares with the current text before setting it.
            TextViewBindingAdapter.setText(this.tvCategoryName, flatmapFlagItemGetName);
        }
    }

}
