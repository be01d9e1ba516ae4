/*
 * Binds an Exercise item to a row layout. The constructor takes the three views that mapBindings
 * found by tag (the root ConstraintLayout and two TextViews) and schedules a first bind. setItem
 * or setVariable store the item and set a dirty bit. The framework later calls executeBindings,
 * which takes and clears the bits under the lock and copies the item's name and duration into the
 * two TextViews. Every dirty-flag read and write is inside synchronized (this), so a setter that
 * runs during a bind only schedules another pass.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemExerciseBreatheBindingImpl extends ItemExerciseBreatheBinding {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views reached
     * only by id; each bound view is found through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // status bit map
    private long mDirtyFlags = -1L;

    public ItemExerciseBreatheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the slot array that mapBindings fills, so bindings[0] to
        // bindings[2] are the only slots read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemExerciseBreatheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 instead of OR-ing loses nothing, because executeBindings tests the
            // mask 0x3 and either bit makes it rewrite both TextViews.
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
        // 20 is the binding id of the "item" variable
        if (20 == variableId) {
            setItem((org.dalnovan.meditationmusic.ui.fragments.breathe.data.Exercise) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable org.dalnovan.meditationmusic.ui.fragments.breathe.data.Exercise Item) {
        this.mItem = Item;
        synchronized (this) {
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
            // Copying and zeroing under the lock means a setItem that arrives mid-bind sets a
            // fresh bit and is handled in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item2Duration = null;
        org.dalnovan.meditationmusic.ui.fragments.breathe.data.Exercise item = mItem;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item both strings stay null, so both TextViews are given null text.
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.duration
                item2Duration = item.getDuration();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item2Duration);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
