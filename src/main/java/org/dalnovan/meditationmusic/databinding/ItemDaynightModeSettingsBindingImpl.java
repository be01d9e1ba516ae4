/*
 * Binds the appearance settings row's views once, with no data. The constructor finds the
 * seventeen identified views by resource id, passes them to the base constructor and queues one
 * rebind. No variable can be set and nothing is observed, so each later executeBindings pass only
 * clears the dirty bit, and every change to these views comes from code outside this class.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalnovan.meditationmusic.R;

/**
 * Appearance settings row. It binds no expressions; the adapter drives the checkboxes, the toggle
 * and the hint.
 */
public class ItemDaynightModeSettingsBindingImpl extends ItemDaynightModeSettingsBinding {

    /**
     * Null because the layout includes no other binding layouts; mapBindings takes it together
     * with sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the array that mapBindings fills. Slot 0 is
        // kept for the root ConstraintLayout, so the slots run from 1 to 17 and the array needs 18
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appearance_text, 1);
        sViewsWithIds.put(R.id.cv_appearance_light_example, 2);
        sViewsWithIds.put(R.id.light_appearance_example, 3);
        sViewsWithIds.put(R.id.light_appearance_selection, 4);
        sViewsWithIds.put(R.id.light_appearance_text, 5);
        sViewsWithIds.put(R.id.cv_appearance_dark_example, 6);
        sViewsWithIds.put(R.id.dark_appearance_example, 7);
        sViewsWithIds.put(R.id.dark_appearance_selection, 8);
        sViewsWithIds.put(R.id.dark_appearance_text, 9);
        sViewsWithIds.put(R.id.grey_separator, 10);
        sViewsWithIds.put(R.id.automatic_appearance_text, 11);
        sViewsWithIds.put(R.id.automatic_appearance_toggle, 12);
        sViewsWithIds.put(R.id.automatic_appearance_hint, 13);
        sViewsWithIds.put(R.id.guideline20, 14);
        sViewsWithIds.put(R.id.guideline40, 15);
        sViewsWithIds.put(R.id.guideline60, 16);
        sViewsWithIds.put(R.id.guideline80, 17);
    }

    /**
     * The root layout is kept only so its tag can be cleared; the base constructor receives just
     * the child views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is the only flag and means a full refresh. The constructor's invalidateAll replaces
     * the -1 start value, so hasPendingBindings answers true until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public ItemDaynightModeSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 slots: the root at 0 plus the 17 entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemDaynightModeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, which is why onFieldChange answers false.
        // Each cast picks a slot in the order the base constructor takes its parameters, so this
        // list and sViewsWithIds must change together.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root view.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind or getBinding call on the same view
        // can find it.
        setRootTag(root);
        // Comes last because it queues executeBindings, which needs every field above to be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x1 is the only bit.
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
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a rebind requested during this pass
        // raises a fresh bit instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout binds no expressions, so there is nothing to write.
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
